/*
 * Defines a query for DeviceGroup records, optionally narrowed by group IDs and by location IDs.
 * Each filter is attached in build() only when it has been set, under "deviceGroupId-filters" or
 * "locationId-filters". This builder adds no checkMandatoryFields override, so a query with no
 * filters relies only on the parent's checks. A reply without groups yields an empty array.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.DeviceGroup;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * <p>
 * Returns raw DeviceGroup data for Group Id
 * </p>
 */
@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class DeviceGroupQuery extends Query<DeviceGroupQuery.Result> {

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();

        /**
         * One static empty array shared by every Result that keeps the default.
         */
        private static final DeviceGroup[] EMPTY_DEVICE_GROUP_ARRAY = new DeviceGroup[] {};

        /**
         * Starts empty rather than null, so a reply without groups reads as zero entries.
         */
        public DeviceGroup[] deviceGroups = EMPTY_DEVICE_GROUP_ARRAY;
    }

    private DeviceGroupQuery() {
        // Nothing to do
    }

    @NonNull
    public static DeviceGroupQuery create() {
        return new DeviceGroupQuery();
    }

    @NonNull
    public static Builder builder() {
        return new Builder(DeviceGroupQuery::create);
    }

    @Override
    public int what() {
        return 30005;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    public static final class Builder extends Request.CommonBuilder<DeviceGroupQuery> {
        private static final String DEVICE_GROUP_QUERY_KEY_ID_FILTERS = "deviceGroupId-filters";
        private static final String DEVICE_GROUP_QUERY_KEY_LOCATION_ID_FILTERS = "locationId-filters";

        private String[] mIdFilters;
        /**
         * Both filters stay null unless set, and null filters are not attached to the query.
         */
        private String[] mLocationIdFilters;

        private Builder(@NonNull Callable<DeviceGroupQuery> requestCreator) {
            super(requestCreator);
        }

        @NonNull
        @Override
        public DeviceGroupQuery build() {
            // The base builder creates the query first, and the filters are added to it.
            final DeviceGroupQuery req = super.build();

            putIfNonNull(req, DEVICE_GROUP_QUERY_KEY_ID_FILTERS, mIdFilters);
            putIfNonNull(req, DEVICE_GROUP_QUERY_KEY_LOCATION_ID_FILTERS, mLocationIdFilters);

            return req;
        }

        /**
         * Sets the device group IDs to search by.
         *
         * @param idFilters the filter to search by device group ID
         */
        @NonNull
        public Builder setIdFilters(@NonNull final String... idFilters) {
            Objects.requireNonNull(idFilters, "ids is null.");

            // Each element is checked when set, so setIdFilters("g1", null) throws "id is null"
            // right away. Calling it with no arguments stores an empty array.
            for (String id : idFilters) {
                Objects.requireNonNull(id, "id is null");
            }

            // The varargs array is stored by reference, not copied.
            mIdFilters = idFilters;

            return this;
        }

        /**
         * Sets the location IDs to search device groups by.
         *
         * @param locationIdFilters the filter to search by location ID
         */
        @NonNull
        public Builder setLocationIdFilters(@NonNull final String... locationIdFilters) {
            Objects.requireNonNull(locationIdFilters, "locationIds is null.");

            // Same per-element check as for group IDs: a null location ID fails here with
            // "locationId is null".
            for(String locationId : locationIdFilters) {
                Objects.requireNonNull(locationId, "locationId is null");
            }

            mLocationIdFilters = locationIdFilters;

            return this;
        }
    }
}
