/*
 * Subscribes to scene events from the SmartThings app and filters them on the client side. The
 * builder collects optional scene id and location id arrays. build() both sends each non-null
 * array to the service as a parameter and keeps it as a list on the subscription, so accept()
 * applies the same filters to each Event received. An Event's scene field starts as an empty
 * Scene, which accept() reads without a null check.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.Scene;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * A class that subscribes to the Scene Service
 *
 * <p>
 * This allows to receive the asynchronous
 * response from the service called SmartThings.
 */
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public final class SceneSubscription extends Subscription<SceneSubscription.Event> {

    /**
     * Parameter keys under which build() sends the filter arrays, so the service and accept() work
     * from the same values.
     */
    private static final String KEY_ID_FILTERS = "sceneId-filters";
    private static final String KEY_LOCATION_ID_FILTERS = "locationId-filters";

    /**
     * These stay null unless the matching builder setter was called, and null means that field is
     * not filtered.
     */
    private List<String> mIdFilterArray;
    private List<String> mLocationIdFilterArray;

    @Override
    public boolean accept(Event t) {
        Scene scene = t.scene;
        // Example: filters ["s1","s2"] accept an event for scene s2 and reject one for scene s3.
        // An empty filter array, from calling the setter with no arguments, yields an empty list
        // that rejects every event.
        boolean idAccepted = mIdFilterArray == null || mIdFilterArray.contains(scene.id);
        boolean locationIdAccepted = mLocationIdFilterArray == null || mLocationIdFilterArray.contains(scene.locationId);
        return idAccepted && locationIdAccepted;
    }

    private SceneSubscription() {
    }

    public static SceneSubscription create() {
        return new SceneSubscription();
    }

    /**
     * Generate a new instance of {@code Builder}.
     *
     * @return {@code Builder}
     */
    public static Builder builder() {
        return new Builder(SceneSubscription::new);
    }

    public static final class Builder extends CommonBuilder<SceneSubscription> {

        private String[] mLocationIdFilters;

        private String[] mIdFilters;

        /**
         * Set the Scene Id filter.
         *
         * @param ids id of the target Scene
         * @return Builder
         */
        public Builder setSceneIdFilters(String... ids) {
            // A null array is refused here, so a null filter on the built subscription can only
            // mean the setter was never called.
            requireNonNull(ids, "ids");
            this.mIdFilters = ids;
            return this;
        }

        /**
         * Set the Location ids filter.
         *
         * @param locationIds ids of the target Locations
         * @return Builder
         */
        public Builder setLocationIdFilters(String... locationIds) {
            requireNonNull(locationIds, "locationIds");
            this.mLocationIdFilters = locationIds;
            return this;
        }

        @Override
        public SceneSubscription build() {
            SceneSubscription result = super.build();
            // Each filter is stored only when set, so an unset one leaves both the parameter and
            // the list absent.
            Optional.ofNullable(mIdFilters).ifPresent(filters -> storeIdFilters(result, filters));
            Optional.ofNullable(mLocationIdFilters).ifPresent(filters -> storeLocationIdFilters(result, filters));
            return result;
        }

        private static void storeIdFilters(SceneSubscription createdSubscription, String[] filters) {
            createdSubscription.putParam(KEY_ID_FILTERS, filters);
            createdSubscription.mIdFilterArray = Arrays.asList(filters);
        }

        private static void storeLocationIdFilters(SceneSubscription createdSubscription, String[] filters) {
            createdSubscription.putParam(KEY_LOCATION_ID_FILTERS, filters);
            createdSubscription.mLocationIdFilterArray = Arrays.asList(filters);
        }

        public Builder(Callable<SceneSubscription> constructor) {
            super(constructor);
        }
    }

    @Override
    public int what() {
        return 70006;
    }

    /**
     * Container class to hold the result.
     */
    @Keep
    public static final class Event extends SubscriptionResponse {

        public static final Type TYPE = new TypeToken<Event>() {}.getType();

        private final Scene AVOID_NPE = new Scene();

        /** Descriptions of the scene. */
        public Scene scene = AVOID_NPE;

    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

}
