/*
 * Defines a subscription for notification configuration state events. create() makes an empty
 * instance, and builder() passes create to CommonBuilder as the factory. Each delivered Event
 * carries the decoded NotificationConfigurationState. accept returns true for every event, so
 * nothing is filtered on the client side, and getResponseType tells the deserializer to produce
 * Event.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.NotificationConfigurationState;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class NotificationConfigurationStateSubscription extends Subscription<NotificationConfigurationStateSubscription.Event> {

    private NotificationConfigurationStateSubscription() {
    }

    public static NotificationConfigurationStateSubscription create() {
        return new NotificationConfigurationStateSubscription();
    }

    public static Builder builder() {
        return new Builder(NotificationConfigurationStateSubscription::create);
    }

    @Override
    public int what() {
        return 70010;
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public boolean accept(Event response) {
        return true;
    }

    public static final class Builder extends CommonBuilder<NotificationConfigurationStateSubscription> {

        public Builder(Callable<NotificationConfigurationStateSubscription> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {

        /**
         * Gson TypeToken capture of the Event class, returned by getResponseType so that responses
         * decode into Event.
         */
        public static final Type TYPE = new TypeToken<Event>() {
        }.getType();
        public NotificationConfigurationState notificationConfigurationState;
    }
}
