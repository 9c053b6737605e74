/*
 * Adapts the caller's LocationListener to the platform SemLocationListener for single location
 * requests. requestLocation wraps the listener once, caches the wrapper in a concurrent map keyed
 * by that listener, and asks SemLocationManager for one fix. requestUpdates takes the wrapper out
 * of the map and asks the manager to remove that single request. Removal depends on the map: the
 * manager only knows the wrapper, so a wrapper not kept here cannot be removed later.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.samsung.android.bixby.agent.location.util.GeoLocationControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;
import com.samsung.android.location.SemLocationListener;
import com.samsung.android.location.SemLocationManager;

import java.util.concurrent.ConcurrentHashMap;

public class SecGeoLocationService implements GeoLocationControl {

    /**
     * Keys are the caller's listeners and values their wrappers; an entry exists from the first
     * requestLocation until requestUpdates removes it.
     */
    private final ConcurrentHashMap<LocationListener, SemLocationListener> listeners =
            new ConcurrentHashMap<>();

    private SemLocationListener getOrCreateListener(LocationListener locationListener) {
        if (locationListener == null) {
            return null;
        }
        SemLocationListener semListener = listeners.get(locationListener);
        if (semListener != null) {
            return semListener;
        }
        semListener = new SemLocationListener() {
            @Override
            public void onLocationChanged(Location location, Address address) {
                locationListener.onLocationChanged(location);
            }

            @Override
            public void onLocationAvailable(Location[] loc) {
            }
        };
        listeners.put(locationListener, semListener);
        return semListener;
    }

    @Override
    public void requestUpdates(Context context, LocationListener locationListener) {
        if (context == null) {
            VendorLog.error("SecGeoLocationService", "Null context");
            return;
        }
        if (locationListener == null) {
            VendorLog.error("SecGeoLocationService", "Null listener");
            return;
        }
        SemLocationManager locationManager =
                (SemLocationManager) context.getSystemService("sec_location");
        if (locationManager == null) {
            VendorLog.error("SecGeoLocationService", "Getting SEM_LOCATION_SERVICE failed");
            return;
        }
        // A listener never passed to requestLocation, or already removed, has no wrapper, so the
        // method returns without calling the manager.
        SemLocationListener semListener = listeners.remove(locationListener);
        if (semListener == null) {
            return;
        }
        locationManager.removeSingleLocation(semListener);
    }

    @Override
    public void requestLocation(Context context,
                                int provider, int timeoutInSecond, LocationListener locationListener) {
        if (context == null) {
            VendorLog.error("SecGeoLocationService", "Null context");
            return;
        }
        if (locationListener == null) {
            VendorLog.error("SecGeoLocationService", "Null listener");
            return;
        }
        SemLocationManager locationManager =
                (SemLocationManager) context.getSystemService("sec_location");
        if (locationManager == null) {
            VendorLog.error("SecGeoLocationService", "Getting SEM_LOCATION_SERVICE failed");
            return;
        }
        // Repeated calls with the same listener reuse its cached wrapper, so one later removal
        // covers them; provider and timeoutInSecond go to the manager unchanged.
        SemLocationListener semListener = getOrCreateListener(locationListener);
        if (semListener != null) {
            locationManager.requestSingleLocation(provider, timeoutInSecond, false, semListener);
        }
    }
}
