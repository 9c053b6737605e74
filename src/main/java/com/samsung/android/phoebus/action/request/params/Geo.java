/*
 * Holds a location reading as three long values and a location-disabled flag, all set once by the
 * constructor and read through getters.
 */
package com.samsung.android.phoebus.action.request.params;

public class Geo {
    private long latitude;
    private long longitude;
    private long accuracy;
    private boolean locationDisabled;

    /**
     * Arguments are stored as given, with no conversion or checking of the numbers.
     */
    public Geo(long latitude, long longitude, long accuracy, boolean locationDisabled) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.locationDisabled = locationDisabled;
    }

    public long getAccuracy() {
        return this.accuracy;
    }

    public long getLatitude() {
        return this.latitude;
    }

    public long getLongitude() {
        return this.longitude;
    }

    public boolean isLocationDisabled() {
        return this.locationDisabled;
    }
}
