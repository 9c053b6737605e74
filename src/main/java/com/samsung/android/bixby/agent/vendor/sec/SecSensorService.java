/*
 * Reports whether the fingerprint sensor position read from a new SemFingerprintManager's
 * characteristics equals 4, and reports false on any failure.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;

import com.samsung.android.bio.fingerprint.SemFingerprintManager;
import com.samsung.android.bixby.agent.location.util.SensorControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

public class SecSensorService implements SensorControl {
    private static final String TAG = "SecSensorService";

    @Override
    public boolean isAvailable(Context context) {
        // Any exception from creating the manager or reading its characteristics, including a null
        // along the call chain, is logged and becomes false.
        try {
            SemFingerprintManager semFingerprintManager = SemFingerprintManager.createInstance(context);
            int sensorPosition = semFingerprintManager.getCharacteristics().getSensorPosition();
            VendorLog.info(TAG, "sensor position : " + sensorPosition);
            return sensorPosition == 4;
        } catch (Exception e) {
            VendorLog.error(TAG, e.getMessage());
        }
        return false;
    }
}
