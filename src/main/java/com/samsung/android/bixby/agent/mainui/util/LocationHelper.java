/*
 * Polls a location provider on the main thread until it reports a last known location or the
 * attempts run out, then runs a finish callback. updateLocation starts a cycle by resetting the
 * attempt count. When asked to, it also runs the reset callback and waits one second before
 * calling startLocationRequest. startLocationRequest checks the provider and schedules
 * mRunnableGeoLocation, which asks for a fix and re-posts itself each second. Every step goes
 * through one main-looper Handler, so stopPolling cancels whatever is pending. Callbacks are read
 * only when they fire, so setCallbacks should come before updateLocation.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.location.LocationProvider;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public class LocationHelper {
    /**
     * Shared by every scheduled step; clearing it cancels the whole cycle, including a delayed
     * start.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Supplier<LocationProvider> mLocationProvider;
    private Runnable mFinishCallback;
    private Runnable mResetCallback;
    /**
     * Counts poll runs in the current cycle; reset at each new cycle and when a cycle finishes.
     */
    private int mAttemptCount = 0;
    /**
     * One second in milliseconds (1000), used for the start delay and between polls.
     */
    private static final long INTERVAL = TimeUnit.SECONDS.toMillis(1L);

    public LocationHelper(Supplier<LocationProvider> locationProvider) {
        mLocationProvider = locationProvider;
    }

    /**
     * With an available provider, the first poll runs one second later. Otherwise pending work is
     * dropped and the finish callback runs at once, so a missing provider ends the cycle instead
     * of leaving it waiting.
     */
    private void startLocationRequest() {
        LogModule.MainUi.info("LocationHelper", "requestLocationUpdate");
        LocationProvider provider = mLocationProvider.get();
        if (provider != null && provider.isAvailable()) {
            mHandler.postDelayed(mRunnableGeoLocation, INTERVAL);
        } else {
            stopPolling();
            finish();
        }
    }

    /**
     * The finish callback may be unset. Pending polls are cleared after it runs.
     */
    private void finish() {
        if (mFinishCallback != null) {
            mFinishCallback.run();
        }
        stopPolling();
    }

    /**
     * Only reads the cached location and never asks for a new one. A null provider counts as no
     * location.
     */
    public boolean hasCurrentLocation() {
        LocationProvider provider = mLocationProvider.get();
        if (provider == null) {
            return false;
        }
        Location loc = provider.getLastLocation();
        LogModule.MainUi.info("LocationHelper", "getCurrentLocation = " + (loc != null));
        return (loc != null);
    }

    /**
     * A null token removes every pending runnable and message on this handler, including the
     * self-reposting poll.
     */
    public void stopPolling() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * With true, the reset callback runs and the start is delayed one second. With false, the
     * availability check and scheduling happen immediately.
     */
    public void updateLocation(boolean stopLocationUpdate) {
        mAttemptCount = 0;
        if (stopLocationUpdate && mResetCallback != null) {
            mResetCallback.run();
        }
        if (stopLocationUpdate) {
            mHandler.postDelayed(this::startLocationRequest, INTERVAL);
        } else {
            startLocationRequest();
        }
    }

    public void setCallbacks(Runnable finishCallback, Runnable resetCallback) {
        mFinishCallback = finishCallback;
        mResetCallback = resetCallback;
    }

    private final Runnable mRunnableGeoLocation = new Runnable() {
        @Override
        public void run() {
            LogModule.MainUi.info("LocationHelper",
                    "RunnableGeoLocation.run " + mAttemptCount);
            // Counts 0 through 20 pass, so at most 21 requests are sent. The run that sees 21
            // finishes instead, and a found location finishes earlier.
            if (!hasCurrentLocation() && mAttemptCount <= 20) {
                LocationProvider locationProvider = mLocationProvider.get();
                if (locationProvider != null) {
                    locationProvider.requestLocation();
                }
                mHandler.postDelayed(this, INTERVAL);
                mAttemptCount++;
            } else {
                // Reset so a later cycle, even one started without updateLocation, begins from
                // zero.
                mAttemptCount = 0;
                finish();
            }
        }
    };

}
