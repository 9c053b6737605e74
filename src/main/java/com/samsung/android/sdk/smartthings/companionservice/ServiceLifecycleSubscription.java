/*
 * Subscribes to installed-app lifecycle events from the SmartThings app, filtered by installed app
 * id and location id. The builder holds the optional filter arrays. build() forwards each set
 * array to the service as a parameter and copies it into a set on the subscription, which accept()
 * checks against each incoming Event. Unlike the id check, the location check lets through events
 * whose location id is null.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.util.ArraySet;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.InstalledAppLifecycleEvent;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * A class that subscribes to the installed app lifecycle service
 *
 * <p>
 * This allows to receive the installed app lifecycle service called SmartThings.
 */
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public final class ServiceLifecycleSubscription extends Subscription<ServiceLifecycleSubscription.Event> {

    private static final String KEY_APP_ID_FILTERS = "appId-filters";
    private static final String KEY_LOCATION_ID_FILTERS = "locationId-filters";

    /**
     * These are null until build() stores the matching filter, and null means no filtering on that
     * field.
     */
    private Set<String> mInstalledAppIdFilterArray;
    private Set<String> mLocationIdFilterArray;

    @Override
    public boolean accept(Event t) {
        InstalledAppLifecycleEvent appLifecycleEvent = t.appLifecycleEvent;
        boolean idAccepted = mInstalledAppIdFilterArray == null || mInstalledAppIdFilterArray.contains(appLifecycleEvent.installedAppId);
        // This passes when no location filter was set or the event carries no location id;
        // otherwise the id must be in the set. Example: filter {"L1"} accepts an event with
        // locationId null or L1 and rejects one with L2.
        boolean locationIdAccepted = mLocationIdFilterArray == null ||
                appLifecycleEvent.locationId == null || mLocationIdFilterArray.contains(appLifecycleEvent.locationId);
        return idAccepted && locationIdAccepted;
    }

    /**
     * Generate a new instance of {@code Builder}.
     *
     * @return {@code Builder}
     */
    public static Builder builder() {
        // The factory is the implicit no-argument constructor, since this class declares no
        // constructor of its own.
        return new Builder(ServiceLifecycleSubscription::new);
    }

    public static final class Builder extends CommonBuilder<ServiceLifecycleSubscription> {

        private String[] mInstalledAppIdFilterArray;

        private String[] mLocationIdFilterArray;

        /**
         * Set the installedAppId filter.
         *
         * @param installedAppIds ids of the target installedApps
         * @return Builder
         */
        public Builder setInstalledAppIdFilterArray(String... installedAppIds) {
            // Null is refused, but an empty array is kept; once built, it leaves an empty set that
            // rejects every event.
            requireNonNull(installedAppIds, "installedAppIds");
            this.mInstalledAppIdFilterArray = installedAppIds;
            return this;
        }

        /**
         * Set the Location ids filter.
         *
         * @param locationIds ids of the target Locations
         * @return Builder
         */
        public Builder setLocationIdFilterArray(String... locationIds) {
            requireNonNull(locationIds, "locationIds");
            this.mLocationIdFilterArray = locationIds;
            return this;
        }

        @Override
        public ServiceLifecycleSubscription build() {
            ServiceLifecycleSubscription result = super.build();
            Optional.ofNullable(mInstalledAppIdFilterArray).ifPresent(filters -> storeInstalledAppIdFilters(result, filters));
            Optional.ofNullable(mLocationIdFilterArray).ifPresent(filters -> storeLocationIdFilters(result, filters));
            return result;
        }

        private static void storeInstalledAppIdFilters(ServiceLifecycleSubscription createdSubscription, String[] filters) {
            createdSubscription.putParam(KEY_APP_ID_FILTERS, filters);
            // The ArraySet is sized to the array length up front. Duplicate ids collapse to one
            // entry in the set, while the parameter still carries the array as given.
            createdSubscription.mInstalledAppIdFilterArray = new ArraySet<>(filters.length);
            createdSubscription.mInstalledAppIdFilterArray.addAll(Arrays.asList(filters));
        }

        private static void storeLocationIdFilters(ServiceLifecycleSubscription createdSubscription, String[] filters) {
            createdSubscription.putParam(KEY_LOCATION_ID_FILTERS, filters);
            createdSubscription.mLocationIdFilterArray = new ArraySet<>(filters.length);
            createdSubscription.mLocationIdFilterArray.addAll(Arrays.asList(filters));
        }

        public Builder(Callable<ServiceLifecycleSubscription> builder) {
            super(builder);
        }
    }

    @Override
    public int what() {
        return 70013;
    }

    @Keep
    public static final class Event extends SubscriptionResponse {

        public static final Type TYPE = new TypeToken<Event>() {}.getType();
        /**
         * This shared empty instance is the field's starting value, so accept() has an object to
         * read when the payload leaves the field unset.
         */
        private static final InstalledAppLifecycleEvent AVOID_NPE = new InstalledAppLifecycleEvent();

        public InstalledAppLifecycleEvent appLifecycleEvent = AVOID_NPE;
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

}
