/*
 * Keeps only the most recent RMS value; get returns null until something is put.
 */
package com.samsung.android.phoebus.datastream.tracks;

import java.util.List;

public class RmsDataTrack implements DataTrack<Float> {
    private final static String TAG = "RmsDataTrack";

    private Float lastValue;

    public Float get() {
        return lastValue;
    }

    @Override
    public void put(Float rms) {
        lastValue = rms;
    }

    @Override
    public void putList(List<Float> values) {
        // Each value overwrites the previous one, so only the final element survives; an empty
        // list changes nothing.
        for (Float value : values) {
            this.lastValue = value;
        }
    }
}
