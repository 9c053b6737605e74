/*
 * Subscribes to installed-app events from the SmartThings app with an optional filter on installed
 * app id. build() sends a set filter array to the service under its parameter key and keeps it as
 * a list. accept() then uses that list to pass only events whose installedAppId is listed.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.InstalledAppEvent;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * A class that subscribes to the service
 *
 * <p>
 * This allows to receive the asynchronous
 * response from the service called SmartThings.
 */
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public final class ServiceSubscription extends Subscription<ServiceSubscription.Event> {

    /**
     * When this is null because no filter was set, accept() passes every event; an empty list
     * passes none.
     */
    private List<String> mInstalledAppIdFilterArray;

    @Override
    public boolean accept(Event t) {
        InstalledAppEvent appEvent = t.appEvent;
        return mInstalledAppIdFilterArray == null || mInstalledAppIdFilterArray.contains(appEvent.installedAppId);
    }

    public static Builder builder() {
        return new Builder(ServiceSubscription::new);
    }

    public static final class Builder extends CommonBuilder<ServiceSubscription> {

        private String[] mIdFilters;

        /**
         * Set the installedAppId filter.
         *
         * @param ids id of the target installedApps
         * @return Builder
         */
        public Builder setInstalledAppIdFilters(String... ids) {
            // Null is refused, so a null list on the built subscription means the setter was not
            // called.
            requireNonNull(ids, "ids");
            this.mIdFilters = ids;
            return this;
        }

        @Override
        public ServiceSubscription build() {
            ServiceSubscription result = super.build();
            Optional.ofNullable(mIdFilters).ifPresent(filters -> storeInstalledAppIdFilters(result, filters));
            return result;
        }

        private static void storeInstalledAppIdFilters(ServiceSubscription createdSubscription, String[] filters) {
            // The filter array goes to the service as a parameter, and the same values back the
            // list used by accept().
            createdSubscription.putParam("installed_appid_filters", filters);
            createdSubscription.mInstalledAppIdFilterArray = Arrays.asList(filters);
        }

        public Builder(Callable<ServiceSubscription> constructor) {
            super(constructor);
        }
    }

    @Override
    public int what() {
        return 70012;
    }

    @Keep
    public static final class Event extends SubscriptionResponse {

        public static final Type TYPE = new TypeToken<Event>() {}.getType();
        /**
         * This static empty event is the starting value of appEvent, giving accept() an object
         * when the payload leaves the field unset.
         */
        private static final InstalledAppEvent AVOID_NPE = new InstalledAppEvent();

        public InstalledAppEvent appEvent = AVOID_NPE;
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

}
