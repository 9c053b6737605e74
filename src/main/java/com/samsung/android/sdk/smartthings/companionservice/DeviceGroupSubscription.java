package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.DeviceGroup;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * This subscription requests Companion Service Service starts notifying device group events to the client.
 */
@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public final class DeviceGroupSubscription extends Subscription<DeviceGroupSubscription.Event> {
    /**
     * Collects optional filters. build applies only those that were set, so an unset filter leaves
     * its list null and accept then passes any value for it.
     */
    public static final class Builder extends CommonBuilder<DeviceGroupSubscription> {
        private String[] mIdFilters;
        private String[] mLocationIdFilters;

        private Builder(Callable<DeviceGroupSubscription> callable) {
            super(callable);
        }

        @Override
        public DeviceGroupSubscription build() {
            // The subscription must exist before the appliers can write filters into its params
            // and fields.
            DeviceGroupSubscription subscription = super.build();
            // the second argument selects which filter the applier sets
            Optional.ofNullable(mIdFilters).ifPresent(ids -> applyIdFilters(subscription, ids));
            Optional.ofNullable(mLocationIdFilters).ifPresent(ids -> applyLocationIdFilters(subscription, ids));
            return subscription;
        }

        /**
         * Writes the ids twice: as a request param under "locationId-filters", and as the list
         * that accept checks locally.
         */
        public static void applyLocationIdFilters(DeviceGroupSubscription subscription, String[] locationIds) {
            subscription.putParam(KEY_LOCATION_ID_FILTERS, locationIds);
            subscription.mLocationIdFilterArray = Arrays.asList(locationIds);
        }
        /**
         * Same pairing as the location filter, under "deviceGroupId-filters". The list is a
         * fixed-size view over the given array.
         */
        public static void applyIdFilters(DeviceGroupSubscription subscription, String[] ids) {
            subscription.putParam(KEY_ID_FILTERS, ids);
            subscription.mIdFilterArray = Arrays.asList(ids);
        }
        /**
         * Pass the filters for Device group ID. Only events of that want DeviceGroupID are propagated.
         * @param ids the filters for Device group ID
         * @return the builder instance
         */
        public Builder setDeviceGroupIdFilters(String... ids) {
            // Null is rejected here. An empty array is accepted and matches no group, so every
            // event is then dropped.
            requireNonNull(ids, "ids");
            this.mIdFilters = ids;
            return this;
        }
        /**
         * Pass the filters for Location ID. Only events of that want LocationIDs are propagated.
         * @param locationIds the filters for Location ID
         * @return the builder instance
         */
        public Builder setLocationIdFilters(String... locationIds) {
            // As with group ids, an empty array drops every event.
            requireNonNull(locationIds, "locationIds");
            this.mLocationIdFilters = locationIds;
            return this;
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {
        /** @exclude */
        public static final Type TYPE = new TypeToken<Event>(){}.getType();
        /** @exclude */
        private static final DeviceGroup AVOID_NPE = new DeviceGroup();

        /**
         * The device group of the event.
         * Defaults to an empty group instead of {@code null}.
         */
        public DeviceGroup group = AVOID_NPE;
    }

    /**
     * These keys name the filters in the request params sent to the service.
     */
    private static final String KEY_ID_FILTERS = "deviceGroupId-filters";
    private static final String KEY_LOCATION_ID_FILTERS = "locationId-filters";

    private List<String> mIdFilterArray;
    private List<String> mLocationIdFilterArray;

    private DeviceGroupSubscription() {
        // Empty constructor
    }

    /**
     * @exclude
     */
    public static DeviceGroupSubscription create() {
        return new DeviceGroupSubscription();
    }

    public static Builder builder() {
        return new Builder(DeviceGroupSubscription::create);
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public int what() {
        return 70004;
    }

    /**
     * An event passes only if it matches every filter that is set; a null filter list passes all
     * values. Matching uses equals, so ids must match exactly.
     */
    @Override
    public boolean accept(Event event) {
        // When the JSON carries no group, the shared empty group stands in, so reading its fields
        // does not throw.
        DeviceGroup deviceGroup = event.group;
        boolean result1 = true;
        boolean result2 = true;
        if (null != mIdFilterArray && ! mIdFilterArray.contains(deviceGroup.id)) {
            result1 = false;
        }
        if (null != mLocationIdFilterArray && ! mLocationIdFilterArray.contains(deviceGroup.locationId)) {
            result2 = false;
        }
        return result1 && result2;
    }
}
