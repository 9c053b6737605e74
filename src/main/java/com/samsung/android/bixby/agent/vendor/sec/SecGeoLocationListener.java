/*
 * Adapts SemLocationListener callbacks to a LocationReceiver: batched location arrays are only
 * logged, while a single location change is logged and forwarded, possibly null, to the receiver
 * passed in at construction.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import agentlogging.AgentLogger;

import android.location.Address;
import android.location.Location;

import androidx.annotation.Keep;

import com.samsung.android.location.SemLocationListener;

import geolocation.LocationReceiver;

class SecGeoLocationListener implements SemLocationListener {
    public final LocationReceiver listener;

    public SecGeoLocationListener(LocationReceiver listener) {
        this.listener = listener;
    }

    @Keep
    public void onLocationAvailable(Location[] location) {
        AgentLogger.log("SecGeoLocationService", "onLocationAvailableCompat(listener: " + this + ")");
    }

    @Keep
    public void onLocationChanged(Location location, Address address) {
        AgentLogger.log("SecGeoLocationService", "onLocationChangedCompat(hasLocation: " + (location != null) + ", listener: " + this + ")");
        // The address argument is dropped; only the location reaches the receiver.
        listener.onLocation(location);
    }
}
