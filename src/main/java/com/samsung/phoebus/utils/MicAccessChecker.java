package com.samsung.phoebus.utils;

import android.content.Context;
import android.hardware.SensorPrivacyManager;
import android.os.Build;
import android.util.Log;

/**
 * Reads the system microphone access toggle (sensor privacy). Below API 33 no toggle can be read,
 * so access counts as enabled.
 */
public final class MicAccessChecker {

    private static final String TAG = "MicAccessChecker";

    private MicAccessChecker() {
    }

    /**
     * @param notify when true and access is blocked, the denial is reported through
     *               notifyMicAccessDenied
     */
    public static boolean isEnabled(Context context, boolean notify) {
        boolean enabled = true;
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SensorPrivacyManager manager = context.getSystemService(SensorPrivacyManager.class);
            enabled = manager == null || !manager.isSensorPrivacyEnabled(
                    SensorPrivacyManager.TOGGLE_TYPE_SOFTWARE, SensorPrivacyManager.Sensors.MICROPHONE);
        }
        if (!enabled) {
            notifyMicAccessDenied(context, notify);
        }
        return enabled;
    }

    public static boolean isMicAccessEnabled(Context context, boolean notify) {
        return isEnabled(context, notify);
    }

    public static void notifyMicAccessDenied(Context context, boolean notify) {
        if (notify) {
            Log.w(TAG, "microphone access is turned off in the system settings");
        }
    }
}
