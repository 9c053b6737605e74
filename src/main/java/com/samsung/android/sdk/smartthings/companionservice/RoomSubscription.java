/*
 * Subscribes to room events and filters them on the client by room ID and location ID. The builder
 * stores optional filter arrays. build sends each set array as a request parameter and also keeps
 * it as a list on the subscription, which accept checks against every incoming Event. A filter
 * that was never set matches everything, and an event passes only when both filters match.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.Room;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public final class RoomSubscription extends Subscription<RoomSubscription.Event> {

    private static final String KEY_ID_FILTERS = "roomId-filters";
    private static final String KEY_LOCATION_ID_FILTERS = "locationId-filters";
    /**
     * Null means no filter of that kind; written only by the builder's apply methods.
     */
    private List<String> mIdFilterArray;
    private List<String> mLocationIdFilterArray;

    private RoomSubscription() {
    }

    public static RoomSubscription create() {
        return new RoomSubscription();
    }

    public static Builder builder() {
        return new Builder(RoomSubscription::create);
    }

    @Override
    public int what() {
        return 70003;
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public boolean accept(Event response) {
        final Room room = response.room;
        // Example: with room ID filters a and b and no location filter, a room with ID c fails
        // idMatch and is rejected, while a room with ID a passes. An empty filter list, from
        // calling a setter with no arguments, rejects every event.
        final boolean idMatch = (mIdFilterArray == null) ||
                mIdFilterArray.contains(room.id);
        final boolean locIdMatch = (mLocationIdFilterArray == null) ||
                mLocationIdFilterArray.contains(room.locationId);
        return idMatch && locIdMatch;
    }

    public static final class Builder extends CommonBuilder<RoomSubscription> {

        private String[] mIdFilters;
        private String[] mLocationIdFilters;

        private Builder(Callable<RoomSubscription> callable) {
            super(callable);
        }

        /**
         * Sets ID filters.
         *
         * @param ids ID filters. Multiple ID filters are allowed.
         */
        public Builder setRoomIdFilters(String... ids) {
            // Checks the array and each element for null; duplicates are kept as given.
            requireNonNull(ids, "ids");
            mIdFilters = ids;
            return this;
        }

        /**
         * Sets location ID filters.
         *
         * @param locationIds location ID filters. Multiple ID filters are allowed.
         */
        public Builder setLocationIdFilters(String... locationIds) {
            requireNonNull(locationIds, "locationIds");
            mLocationIdFilters = locationIds;
            return this;
        }

        @Override
        public RoomSubscription build() {
            final RoomSubscription subscription = super.build();
            // Filters are applied only after the instance exists, since they write both the
            // parameter map and the fields that accept reads.
            Optional.ofNullable(mIdFilters).ifPresent(ids -> applyIdFilters(subscription, ids));
            Optional.ofNullable(mLocationIdFilters).ifPresent(ids -> applyLocationIdFilters(subscription, ids));
            return subscription;
        }

        public static void applyIdFilters(RoomSubscription s, String[] ids) {
            s.putParam(KEY_ID_FILTERS, ids);
            s.mIdFilterArray = Arrays.asList(ids);
        }

        public static void applyLocationIdFilters(RoomSubscription s, String[] locationIds) {
            s.putParam(KEY_LOCATION_ID_FILTERS, locationIds);
            s.mLocationIdFilterArray = Arrays.asList(locationIds);
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {

        public static final Type TYPE = new TypeToken<Event>() {
        }.getType();
        /**
         * Shared empty Room used as the default, so accept can read room.id and room.locationId
         * when the decoded event does not assign room.
         */
        private static final Room AVOID_NPE = new Room();
        public Room room = AVOID_NPE;
    }
}
