/*
 * Immutable value holding a category code and a latitude and longitude, each of which may be null
 * because they are boxed Doubles.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.data;

/**
 * place information
 */
public class SaPlace {
    private final int mCategory;
    private final Double mLatitude;
    private final Double mLongitude;

    public SaPlace(int category, Double latitude, Double longitude) {
        mCategory = category;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }
}
