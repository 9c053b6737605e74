/*
 * Contract for location sources: lifecycle callbacks, plain and timed requests, cancelling a timed
 * request, and reading the last location and availability.
 */
package com.samsung.android.bixby.agent.location;

import android.location.Location;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;

public interface LocationProvider extends LifecycleCallback {
    void requestLocation();

    void requestLocationWithTimeout(Runnable callback, int timeoutMSec, boolean setLocationNull);

    void dispose();

    void requestLocationWithDefaultTimeout(Runnable callback);

    Location getLastLocation();

    boolean isAvailable();
}
