/*
 * Subscribes to notification events, each Event holding one decoded Notification. The builder
 * creates instances through create() and adds no parameters. accept lets every event through, and
 * getResponseType tells the deserializer to produce Event.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.Notification;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class NotificationSubscription extends Subscription<NotificationSubscription.Event> {

    private NotificationSubscription() {
    }

    public static NotificationSubscription create() {
        return new NotificationSubscription();
    }

    public static Builder builder() {
        return new Builder(NotificationSubscription::create);
    }

    @Override
    public int what() {
        return 70009;
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public boolean accept(Event response) {
        // With no filters configured, every incoming event is delivered.
        return true;
    }

    public static final class Builder extends CommonBuilder<NotificationSubscription> {

        public Builder(Callable<NotificationSubscription> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {

        public static final Type TYPE = new TypeToken<Event>() {
        }.getType();
        /**
         * Each Event gets its own empty Notification as the default, so notification is non-null
         * when the decoded payload does not assign it.
         */
        private final Notification AVOID_NPE = new Notification();
        public Notification notification = AVOID_NPE;
    }
}
