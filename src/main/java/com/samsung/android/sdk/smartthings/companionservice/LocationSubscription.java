package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.Location;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public final class LocationSubscription extends Subscription<LocationSubscription.Event> {

    private static final String KEY_ID_FILTERS = "locationId-filters";
    private List<String> mIdFilterArray;

    @Override
    public boolean accept(Event event) {
        final Location thatLocation = event.location;
        // With no filter every event passes. Otherwise the location id must be in the list.
        // location defaults to a shared placeholder, so reading its id works when the event has no
        // location.
        return mIdFilterArray == null || mIdFilterArray.contains(thatLocation.id);
    }

    private LocationSubscription() {
    }

    /**
     * Create an instance of the request object without using the builder.
     * This may be used for references if the original request object is not required.
     * @return an instance of {@link LocationSubscription}
     */
    public static LocationSubscription create() {
        return new LocationSubscription();
    }

    /**
     * Creates {@link Builder} instance.
     *
     * @return instance of {@link Builder}
     */
    public static Builder builder() {
        return new Builder(LocationSubscription::create);
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public int what() {
        return 70002;
    }

    public static final class Builder extends Request.CommonBuilder<LocationSubscription> {

        private String[] mIdFilters;

        private Builder(Callable<LocationSubscription> creator) {
            super(creator);
        }

        @Override
        public LocationSubscription build() {
            final LocationSubscription result = super.build();
            // Filters apply only if setLocationIdFilters was called. An empty array still counts
            // as set, and accept then rejects every event.
            Optional.ofNullable(mIdFilters)
                .ifPresent(ids -> applyIdFilters(result, ids));
            return result;
        }

        /**
         * Set filter for location to be filter out.
         * Event whose location parameter does not included in {@code ids} will be ignored.
         *
         * @param ids ids of the location which purpose to construct filter
         * @return builder instance
         */
        public Builder setLocationIdFilters(String... ids) {
            requireNonNull(ids, "ids");
            // The caller's array is kept without copying.
            mIdFilters = ids;
            return this;
        }

        private static void applyIdFilters(LocationSubscription result, String[] ids) {
            // The ids go both into the request parameters and into mIdFilterArray, which accept
            // uses to filter events locally. Arrays.asList wraps the array, so later edits to it
            // change that local filter.
            result.putParam(KEY_ID_FILTERS, ids);
            result.mIdFilterArray = Arrays.asList(ids);
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {
        public static final Type TYPE = new TypeToken<Event>() {}.getType();
        /**
         * Shared placeholder so accept can read location.id when an event arrives without a
         * location.
         */
        private static final Location AVOID_NPE = new Location();

        public Location location = AVOID_NPE;
    }
}
