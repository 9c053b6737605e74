/*
 * Decides whether talking without a wakeup word is available. Headless devices, marked by either
 * of two feature flags, follow a user setting read through SettingsDataManager. Every other device
 * goes through the debug path instead. That path requires the IS_UT flag and a currently available
 * on-device feature, and then accepts either the package manager's flag or the config preference.
 */
package com.samsung.android.bixby.agent.ondevice.feature;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class WakeupLessFeatureChecker {

    private static final String CLASSTAG = "WakeupLessFeatureChecker";

    public static boolean isWakeupLessAvailable() {
        // Headless devices follow the user setting, others the debug setting
        if (isHeadlessDevice()) {
            return isWakeupLessSettingOn();
        }

        return isDebugWakeupLessEnabled();
    }

    public static boolean isDebugWakeupLessEnabled() {
        // IS_UT gates the whole debug path, so without it the result is false before any other
        // source is read or logged.
        if (!FeatureFlag.IS_UT.isEnabled()) {
            return false;
        }

        if (!OnDeviceBixbyFeatureChecker.getInstance().isAvailableNow()) {
            LogModule.CoreSvc.info(CLASSTAG, "OnDeviceBixbyFeature is disabled, return");
            return false;
        }

        OnDevicePackageManager onDevicePackageManager = OnDevicePackageManager.getInstance();
        // The package manager's flag wins outright; the preference below is read and logged only
        // when this flag is false.
        boolean isWakeuplessEnabledByPackageManager = onDevicePackageManager.isTalkToBixbyWithoutWakeupEnabled();
        if (isWakeuplessEnabledByPackageManager) {
            return true;
        }

        boolean isWakeupLessEnabledByBixbyConfigPreferences = new BixbyConfigPreferences().isWakeuplessEnabled();
        LogModule.CoreSvc.debug(CLASSTAG, "DebugSetting for OnDevice-Wakeupless [" + isWakeupLessEnabledByBixbyConfigPreferences + "]");

        return isWakeupLessEnabledByBixbyConfigPreferences;
    }

    public static boolean isWakeupLessSettingOn() {
        return SettingsDataManager.getBooleanPreference("talk_to_bixby_without_wakeup_enable");
    }

    public static boolean isHeadlessDevice() {
        // Either flag alone is enough for a device to count as headless.
        return FeatureFlag.IS_HEADLESS_HC.isEnabled() || FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled();
    }
}
