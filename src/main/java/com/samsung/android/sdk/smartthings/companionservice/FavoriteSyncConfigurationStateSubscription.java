/*
 * Subscription with message code 70015 that asks the service to push favorite sync configuration
 * state changes. Each pushed event is parsed into Event, and accept lets every event through,
 * because this subscription defines no filters. The Builder adds no options, so a built
 * subscription differs from a created one only by what CommonBuilder sets.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.FavoriteSyncConfigurationState;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * This subscription requests Companion Service Service starts notifying favorite sync configuration state events to the client.
 */
@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class FavoriteSyncConfigurationStateSubscription extends Subscription<FavoriteSyncConfigurationStateSubscription.Event> {
    public static final class Builder extends CommonBuilder<FavoriteSyncConfigurationStateSubscription> {
        /**
         * The constructor is public, so a Builder can also be made directly with any factory, not
         * only through builder().
         */
        public Builder(Callable<FavoriteSyncConfigurationStateSubscription> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {
        /** @exclude */
        public static final Type TYPE = new TypeToken<Event>(){}.getType();
        /**
         * Set by Gson from each event payload; null when the payload lacks the field.
         */
        public FavoriteSyncConfigurationState favoriteSyncConfigurationState;
    }

    private FavoriteSyncConfigurationStateSubscription() {
        // Empty constructor
    }

    /**
     * @exclude
     */
    public static FavoriteSyncConfigurationStateSubscription create() {
        return new FavoriteSyncConfigurationStateSubscription();
    }

    public static Builder builder() {
        return new Builder(FavoriteSyncConfigurationStateSubscription::create);
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public int what() {
        // Message code that tells the service which event stream to start.
        return 70015;
    }

    @Override
    public boolean accept(Event event) {
        // No filter fields exist, so every event is accepted.
        return true;
    }
}
