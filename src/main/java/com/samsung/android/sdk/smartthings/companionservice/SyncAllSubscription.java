/*
 * Subscribes to events under What.SYNC_ALL_SUBSCRIPTION without adding parameters of its own; each
 * event is parsed into the empty Event type.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * SyncAllSubscription.
 */
public class SyncAllSubscription extends Subscription<SyncAllSubscription.Event> {
    private SyncAllSubscription() {
        super();
    }

    public static Builder builder() {
        return new Builder(SyncAllSubscription::new);
    }

    @Override
    public boolean accept(SyncAllSubscription.Event event) {
        return true;
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public int what() {
        return What.SYNC_ALL_SUBSCRIPTION;
    }

    public static final class Builder
            extends CommonBuilder<SyncAllSubscription> {
        public Builder(Callable<SyncAllSubscription> supplier) {
            super(supplier);
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {
        public static final Type TYPE = new TypeToken<Event>() {}.getType();
    }
}
