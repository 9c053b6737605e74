/*
 * Subscribes to media device events and filters them on the client by device id. The builder
 * stores the ids passed to setMediaDeviceIdFilters. When ids were given, build sends them as the
 * "deviceId-filters" param and also keeps them as a list on the request. accept then checks that
 * list for each incoming Event, reading the device id from Event.device.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.MediaDevice;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public final class MediaDeviceSubscription extends Subscription<MediaDeviceSubscription.Event> {

    private static final String KEY_ID_FILTERS = "deviceId-filters";
    /**
     * Stays null when no filter was set, including for instances made by create(); in that case
     * accept lets every event through.
     */
    private List<String> mIdFilterArray;

    @Override
    public boolean accept(Event event) {
        final MediaDevice thatLocation = event.device;
        // With filters {"a","b"}, an event whose device id is "c" is rejected; an empty ids array
        // gives an empty list, which rejects every event.
        return mIdFilterArray == null || mIdFilterArray.contains(thatLocation.id);
    }

    private MediaDeviceSubscription() {
    }

    /**
     * Create an instance of the request object without using the builder.
     * This may be used for references if the original request object is not required.
     * @return an instance of {@link MediaDeviceSubscription}
     */
    public static MediaDeviceSubscription create() {
        return new MediaDeviceSubscription();
    }

    /**
     * Creates {@link Builder} instance.
     *
     * @return instance of {@link Builder}
     */
    public static Builder builder() {
        return new Builder(MediaDeviceSubscription::create);
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public int what() {
        return 70005;
    }

    public static final class Builder extends Request.CommonBuilder<MediaDeviceSubscription> {

        private String[] mIdFilters;

        public Builder(Callable<MediaDeviceSubscription> creator) {
            super(creator);
        }

        @Override
        public MediaDeviceSubscription build() {
            final MediaDeviceSubscription result = super.build();
            // Filters are applied only when setMediaDeviceIdFilters was called, so without it the
            // request gets no "deviceId-filters" param and mIdFilterArray stays null.
            Optional.ofNullable(mIdFilters)
                .ifPresent(ids -> applyIdFilters(result, ids));
            return result;
        }

        /**
         * filter
         *
         * @param ids array
         * @return builder instance
         */
        public Builder setMediaDeviceIdFilters(String... ids) {
            requireNonNull(ids, "ids");
            mIdFilters = ids;
            return this;
        }

        private static void applyIdFilters(MediaDeviceSubscription result, String[] ids) {
            result.putParam(KEY_ID_FILTERS, ids);
            // Arrays.asList wraps the caller's array without copying it, so later writes to that
            // array also change the filter list.
            result.mIdFilterArray = Arrays.asList(ids);
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {
        public static final Type TYPE = new TypeToken<Event>() {}.getType();
        private static final MediaDevice EMPTY_DEVICE = new MediaDevice();

        /**
         * Starts as an empty MediaDevice, so accept can read device.id without a null check when
         * the payload gives no device.
         */
        public MediaDevice device = EMPTY_DEVICE;
    }
}
