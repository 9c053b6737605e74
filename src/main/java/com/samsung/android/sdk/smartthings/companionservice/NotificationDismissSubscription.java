/*
 * Subscribes to notification dismiss events, and each delivered Event carries the dismissed
 * notification's ID. builder() hands create() to CommonBuilder as the factory. accept passes every
 * event through unfiltered, and getResponseType points the deserializer at Event.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class NotificationDismissSubscription extends Subscription<NotificationDismissSubscription.Event> {

    private NotificationDismissSubscription() {
    }

    public static NotificationDismissSubscription create() {
        return new NotificationDismissSubscription();
    }

    public static Builder builder() {
        return new Builder(NotificationDismissSubscription::create);
    }

    @Override
    public int what() {
        return 70014;
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public boolean accept(Event response) {
        // No per-instance filters exist, so every event is accepted.
        return true;
    }

    public static final class Builder extends CommonBuilder<NotificationDismissSubscription> {

        public Builder(Callable<NotificationDismissSubscription> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {

        public static final Type TYPE = new TypeToken<Event>() {
        }.getType();
        /**
         * Defaults to an empty string, so readers get a non-null ID when the decoded payload
         * leaves this field untouched.
         */
        public String notificationId = "";
    }
}
