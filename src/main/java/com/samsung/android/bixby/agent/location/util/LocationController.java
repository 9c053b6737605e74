package com.samsung.android.bixby.agent.location.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Location on/off state, supplied by the vendor factory that Vendor selects. Vendors without a
 * control of their own read the framework's location switch and open its settings page to turn it
 * on, since an app cannot switch it itself.
 */
public interface LocationController {

    default boolean isLocationEnabled(Context context) {
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        return locationManager != null && locationManager.isLocationEnabled();
    }

    /**
     * The on/off state ViewStateObserver reports: the same switch as isLocationEnabled.
     */
    default boolean getState(Context context) {
        return isLocationEnabled(context);
    }

    default void enableLocation(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
