package com.samsung.android.sdk.smartthings.companionservice;

import android.util.ArraySet;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.ContentType;
import com.samsung.android.sdk.smartthings.companionservice.entity.Device;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * DeviceSubscription is subscription to device events.
 * <p>
 * Subscriptions can be filtered by device ID, room ID, location ID and content type.
 * An event passes when it matches every filter that is set.
 *
 * {@link Device} describes the response object
 */
@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class DeviceSubscription extends Subscription<DeviceSubscription.Event> {
     /**
     * Device subscription event.
     */
    @Keep
    public static final class Event extends SubscriptionResponse {
        /** @exclude */
        public static final Type TYPE = new TypeToken<Event>(){}.getType();
        /**
         * The device of the event.
         * Defaults to an empty device instead of {@code null}.
         */
        public Device device;
        /**
         * A single empty Device is shared by all events that arrive without a device. It must
         * never be changed, or every such event would see the change.
         */
        private static final Device EMPTY_DEVICE = new Device();
        {
            device = EMPTY_DEVICE;
        }
    }

    /**
     * The four filters are combined with AND, and a null set passes everything. The resource type
     * filter needs all listed types: with filters {a, b}, a device with types [a, b, c] passes,
     * but one with [a] fails.
     */
    @Override
    public boolean accept(Event event) {
        Device device = event.device;
        boolean result1 = true;
        boolean result2 = true;
        boolean result3 = true;
        boolean result4 = true;
        if (null != mIdFilterSet && ! mIdFilterSet.contains(device.id)) {
            result1 = false;
        }
        if (null != mRoomIdFilterSet && ! mRoomIdFilterSet.contains(device.roomId)) {
            result2 = false;
        }
        if (null != mLocationIdFilterSet && ! mLocationIdFilterSet.contains(device.locationId)) {
            result3 = false;
        }
        if (null != mResourceTypeFilterSet && !Arrays.asList(device.supportedResourceTypes).containsAll(mResourceTypeFilterSet)) {
            result4 = false;
        }
        return result1 && result2 && result3 && result4;
    }

    private static final String KEY_ID_FILTERS = "deviceId-filters";
    private static final String KEY_ROOM_ID_FILTERS = "roomId-filters";
    private static final String KEY_LOCATION_ID_FILTERS = "locationId-filters";
    private static final String KEY_RESOURCE_TYPE_FILTERS = "resourceType-filters";

    /**
     * Each set is null until its filter is applied; null means "no filter", not "match nothing".
     */
    private Set<String> mIdFilterSet;
    private Set<String> mRoomIdFilterSet;
    private Set<String> mLocationIdFilterSet;
    private Set<String> mResourceTypeFilterSet;

    private DeviceSubscription() {
        // Empty constructor
    }
    /**
     * @exclude
     */
    public static DeviceSubscription create(){
        return new DeviceSubscription();
    }

    public static Builder builder() {
        return new Builder(DeviceSubscription::create);
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public int what() {
        return 70001;
    }

    /**
     * Unlike the id setters, the content type filter accepts null.
     */
    public static final class Builder extends CommonBuilder<DeviceSubscription> {
        private String[] mIdFilters;
        private String[] mRoomIdFilters;
        private String[] mLocationIdFilters;
        private ContentType[] mContentTypeFilters;
        private Builder(Callable<DeviceSubscription> callable) {
            super(callable);
        }
        @Override
        public DeviceSubscription build() {
            // The subscription must exist before filters are put into its params.
            DeviceSubscription subscription = super.build();
            // the second argument selects which filter the applier sets
            Optional.ofNullable(mIdFilters).ifPresent(ids -> applyDeviceIdFilters(subscription, ids));
            Optional.ofNullable(mRoomIdFilters).ifPresent(ids -> applyRoomIdFilters(subscription, ids));
            Optional.ofNullable(mLocationIdFilters).ifPresent(ids -> applyLocationIdFilters(subscription, ids));
            // Content types are converted to resource type strings first. A null or empty list
            // gives null, so no resource type filter is set.
            Optional.ofNullable(toResourceTypes(mContentTypeFilters)).ifPresent(types -> applyResourceTypeFilters(subscription, types));
            return subscription;
        }

        /**
         * Each apply method sends the values under its own key and keeps a set of them for accept.
         * Duplicate values collapse into one entry.
         */
        public static void applyResourceTypeFilters(DeviceSubscription subscription, String[] resourceTypes) {
            subscription.putParam(KEY_RESOURCE_TYPE_FILTERS, resourceTypes);
            subscription.mResourceTypeFilterSet = new ArraySet<>(resourceTypes.length);
            subscription.mResourceTypeFilterSet.addAll(Arrays.asList(resourceTypes));
        }
        public static void applyRoomIdFilters(DeviceSubscription subscription,  String[] ids) {
            subscription.putParam(KEY_ROOM_ID_FILTERS, ids);
            subscription.mRoomIdFilterSet = new ArraySet<>(ids.length);
            subscription.mRoomIdFilterSet.addAll(Arrays.asList(ids));
        }
        public static void applyLocationIdFilters(DeviceSubscription subscription, String[] ids) {
            subscription.putParam(KEY_LOCATION_ID_FILTERS, ids);
            subscription.mLocationIdFilterSet = new ArraySet<>(ids.length);
            subscription.mLocationIdFilterSet.addAll(Arrays.asList(ids));
        }
        public static void applyDeviceIdFilters(DeviceSubscription subscription,               String[] ids) {
            subscription.putParam(KEY_ID_FILTERS, ids);
            subscription.mIdFilterSet = new ArraySet<>(ids.length);
            subscription.mIdFilterSet.addAll(Arrays.asList(ids));
        }
        /**
         * Several content types that map to the same resource type end up as one entry. The array
         * order follows the set, not the input order.
         */
        private String[] toResourceTypes(ContentType[] filters) {
            if(filters == null || filters.length == 0) {
                return null;
            }

            ArraySet<String> set = new ArraySet<>(filters.length);
            for(ContentType filter : filters) {
                set.add(filter.toResourceType());
            }
            return set.toArray(new String[0]);
        }
        /**
         * Pass the filters. Only events that owns the ResourceType(capability) are propagated.
         * @param values the filters for device resource type
         * @return the builder instance
         */
        public Builder setContentTypeFilters(ContentType...  values) {
            // Null or an empty list here means no content type filter, not "match nothing".
            mContentTypeFilters = values;
            return this;
        }

        /**
         * Pass the filters for Device ID. Only events that owns the DeviceID are propagated.
         * @param ids the filters for Device ID.
         * @return the builder instance
         */
        public Builder setDeviceIdFilters(String ...  ids) {
            // Null is rejected. An empty array matches no device, so every event is dropped; the
            // same holds for room and location ids.
            requireNonNull(ids, "ids");
            mIdFilters = ids;
            return this;
        }
        /**
         * Pass the filters for Location ID. Only events that owns the LocationIDs are propagated.
         * @param locationIds the filters for Location ID
         * @return the builder instance
         */
        public Builder setLocationIdFilters(String ... locationIds) {
            requireNonNull(locationIds, "locationIds");
            mLocationIdFilters = locationIds;
            return this;
        }
        /**
         * Pass the filters for Room ID. Only events that owns the RoomIDs  are propagated.
         * @param roomIds the filters for Room ID
         * @return the builder instance
         */
        public Builder setRoomIdFilters(String ... roomIds) {
            requireNonNull(roomIds, "roomIds");
            mRoomIdFilters = roomIds;
            return this;
        }

    }
}
