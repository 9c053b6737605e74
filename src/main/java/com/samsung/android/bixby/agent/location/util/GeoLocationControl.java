/*
 * Platform location source that reports Location objects to a LocationListener. It offers ongoing
 * updates or a single request that takes a type and a count.
 */
package com.samsung.android.bixby.agent.location.util;

import android.content.Context;
import android.location.Location;

public interface GeoLocationControl {
    void requestUpdates(Context context, LocationListener listener);

    void requestLocation(Context context, int type, int count, LocationListener listener);

    interface LocationListener {
        void onLocationChanged(Location location);
    }
}
