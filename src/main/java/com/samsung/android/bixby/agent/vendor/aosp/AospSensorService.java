/*
 * Reports the sensor as never available, whatever the context, so paths that depend on it stay
 * off.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;

import com.samsung.android.bixby.agent.location.util.SensorControl;

public class AospSensorService implements SensorControl {

    @Override
    public boolean isAvailable(Context context) {
        return false;
    }
}
