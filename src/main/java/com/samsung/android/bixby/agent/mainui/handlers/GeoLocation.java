/*
 * A plain latitude and longitude pair that starts at 0.0 and is filled in by CameraResponse.
 */
package com.samsung.android.bixby.agent.mainui.handlers;

public class GeoLocation {
    public double latitude;
    public double longitude;

    public GeoLocation() {
        this.latitude = 0.0;
        this.longitude = 0.0;
    }
}
