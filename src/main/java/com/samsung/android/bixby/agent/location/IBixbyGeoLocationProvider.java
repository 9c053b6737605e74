/*
 * Exposes the current location, on-demand updates, a run-after-update hook, and reading or
 * switching device location.
 */
package com.samsung.android.bixby.agent.location;

import android.location.Location;

public interface IBixbyGeoLocationProvider {
    Location getCurrentLocation() throws SecurityException;
    void requestUpdate();
    void runAfterLocationUpdated(Runnable after);
    boolean isLocationEnabled();
    void setLocationEnabled(boolean enabled);
}
