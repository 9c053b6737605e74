/*
 * Reports whether on-device NLU may run: it returns false, with an info log, when the on-device
 * feature is not available now, and otherwise defers to the wakeup-less debug check in
 * WakeupLessFeatureChecker.
 */
package com.samsung.android.bixby.agent.ondevice.feature;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public class OnDeviceNluFeatureChecker {

    private static final String CLASSTAG = "OnDeviceNluFeatureChecker";

    public static boolean isEnabled() {
        if (!OnDeviceBixbyFeatureChecker.getInstance().isAvailableNow()) {
            LogModule.CoreSvc.info(CLASSTAG, "OnDeviceBixbyFeature is disable, return");
            return false;
        }
        return WakeupLessFeatureChecker.isDebugWakeupLessEnabled();
    }
}
