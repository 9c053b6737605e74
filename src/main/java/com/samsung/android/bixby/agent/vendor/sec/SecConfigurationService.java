/*
 * Answers device configuration queries for ConfigurationControl by reading platform settings,
 * system properties, feature flags and the desktop mode manager. The desktop mode queries share
 * one pattern: fetch SemDesktopModeManager, read its state, and return a default on a null manager
 * or an exception. registerStateListener sends each desktop mode state change through
 * toDesktopModeStatus to the caller's StateListener. createWakeLock returns a DisplayTypeObserver,
 * which remembers the display device type and calls back when a configuration change alters it.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.SemSystemProperties;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.location.util.ConfigurationControl;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.location.util.VendorLog;
import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.android.desktopmode.SemDesktopModeState;
import com.samsung.android.emergencymode.SemEmergencyManager;
import com.samsung.android.feature.SemCscFeature;
import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.knox.SemPersonaManager;
import com.samsung.android.service.EngineeringMode.EngineeringModeManager;

public class SecConfigurationService implements ConfigurationControl {

    /**
     * Converts the manager's raw enabled code into a DexConnectionState, so the listener receives
     * the enum rather than the integer.
     */
    private void dispatchDesktopModeState(StateListener cb, SemDesktopModeState state) {
        cb.onStateChanged(toDesktopModeStatus(state.getEnabled()));
    }

    /**
     * Codes 3 and 4 give ENABLING and ENABLED, and 1 and 2 give DISABLING and DISABLED; any other
     * value, for example 0, falls to NONE.
     */
    private DexConnectionState toDesktopModeStatus(int state) {
        switch (state) {
            case 3: {
                return DexConnectionState.ENABLING;
            }
            case 4: {
                return DexConnectionState.ENABLED;
            }
            case 1: {
                return DexConnectionState.DISABLING;
            }
            case 2: {
                return DexConnectionState.DISABLED;
            }
            default: {
                return DexConnectionState.NONE;
            }
        }
    }

    @Override
    public void registerStateListener(Context context, StateListener cb) {
        // Each call registers a separate listener wrapping cb; when the manager is not available,
        // the call only logs and registers nothing.
        SemDesktopModeManager desktopModeManager = (SemDesktopModeManager) context.getSystemService("desktopmode");
        if (desktopModeManager != null) {
            desktopModeManager.registerListener(state -> dispatchDesktopModeState(cb, state));
        } else {
            VendorLog.error("SecConfigurationService", "Null SemDesktopModeManager");
        }
    }

    @Override
    public boolean isFeatureEnabled(Context context) {
        // Returns SemPersonaManager's kiosk mode flag for this context; a null context yields
        // false.
        if (context == null) {
            VendorLog.error("SecConfigurationService", "Null context");
            return false;
        }
        return SemPersonaManager.isKioskModeEnabled(context);
    }

    @Override
    public boolean isDexAvailable(Context context) {
        try {
            // A null context or any failure in the lookup or state read is caught below and
            // becomes false; the result checks only the display type, not whether desktop mode is
            // enabled.
            SemDesktopModeManager dm = (SemDesktopModeManager) context.getSystemService("desktopmode");
            // 101: standalone DeX display type
            return dm != null
                    && dm.getDesktopModeState().getDisplayType()
                    == 101;
        } catch (Exception e) {
            VendorLog.error("SecConfigurationService",
                    "SemDesktopModeManager failed : " + e.toString());
        }
        return false;
    }

    @Override
    public boolean isDexModeActive(Context context) {
        if (context == null) {
            VendorLog.error("SecConfigurationService", "Null context");
            return false;
        }
        try {
            // Platform versions below 90500 read the flag from the resource configuration; newer
            // ones ask the manager and require enabled code 4, the same code toDesktopModeStatus
            // maps to ENABLED.
            if (Build.VERSION.SEM_PLATFORM_INT < 90500) {
                return context.getResources().getConfiguration().semDesktopModeEnabled == 1;
            } else {
                SemDesktopModeManager dm = (SemDesktopModeManager) context.getSystemService("desktopmode");
                return dm != null
                        && dm.getDesktopModeState().getEnabled()
                        == 4;
            }
        } catch (Exception e) {
            VendorLog.error("SecConfigurationService",
                    "SemDesktopModeManager failed : " + e.toString());
        }
        return false;
    }

    @Override
    public boolean isFoldable() {
        // Returns SemEmergencyManager's emergency mode support flag unchanged.
        return SemEmergencyManager.isEmergencyModeSupported();
    }

    @Override
    public boolean isFeatureSupported() {
        // Reads the system-wide configuration, so it needs no context; true only when the display
        // device type is 5, the same field DisplayTypeObserver watches.
        Configuration myConfig = Resources.getSystem().getConfiguration();
        return myConfig.semDisplayDeviceType == 5;
    }

    @Override
    public boolean isCoverTextTopToBottom(Context context) {
        if (context == null) {
            VendorLog.error("SecConfigurationService", "Null context");
            return false;
        }

        // The setting defaults to 0, so an unset value returns true. The user argument is the
        // value of getCurrentUserId().
        return Settings.System.semGetIntForUser(context.getContentResolver(),
                "cover_text_direction",
                0,
                Vendor.getPropertyControl().getCurrentUserId())
                == 0;
    }

    @Override
    public OnEnabledCallback createWakeLock(OnDisabledCallback cb) {
        // Each call returns a new observer that records the current display device type when
        // built; cb fires only if the caller passes later configuration changes to
        // onConfigurationChanged.
        return new DisplayTypeObserver(cb);
    }

    @Override
    public boolean isAudioRouteActive(Context context) {
        if (context == null) {
            VendorLog.error("SecConfigurationService", "Null context");
            return false;
        }
        // True when either sound_detector or doorbell_detector is nonzero, and a missing setting
        // counts as 0; for example, sound_detector=1 returns true after one read without reading
        // doorbell_detector.
        int result = 0;
        result |= Settings.System.getInt(context.getContentResolver(), "sound_detector", 0);
        if (result != 0) {
            return true;
        }
        result |= Settings.System.getInt(context.getContentResolver(), "doorbell_detector", 0);
        return result != 0;
    }

    @Override
    public boolean isEngineeringMode(Context context) {
        if (context == null) {
            VendorLog.error("SecConfigurationService", "Null context");
            return false;
        }
        // A new manager is built on each call; when it is not connected the answer is false and no
        // property is read.
        EngineeringModeManager mEng = new EngineeringModeManager(context);
        if (mEng.isConnected()) {
            // the status id to query depends on the engineering mode version
            int emVersion = SemSystemProperties.getInt("ro.em.version", 10);
            if (emVersion < 20) {
                return (mEng.getStatus(1) == 1);
            } else {
                return (mEng.getStatus(15) == 1);
            }
        }
        return false;
    }

    @Override
    public boolean isFolded() {
        // Depends only on the SDK level: true on R and later, false before.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    @Override
    public boolean isCallBlocked() {
        // True only when the net.mirrorlink.on property is exactly "1"; any other value gives
        // false.
        return "1".equals(SemSystemProperties.get("net.mirrorlink.on"));
    }

    @Override
    public String getCarrierCode() {
        // The CSC brand name takes precedence, and the floating-feature brand name is read only
        // when it is null or empty; if both are empty the result is "", never null.
        String dexName = SemCscFeature.getInstance().getString("CscFeature_Common_ConfigDevBrandName");
        if (TextUtils.isEmpty(dexName)) {
            dexName = SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_SETTINGS_CONFIG_BRAND_NAME");
        }
        if (TextUtils.isEmpty(dexName)) {
            return "";
        }
        return dexName;
    }

    @Override
    public DexState getState(Context context) {
        // Platforms below 90500 report NONE without touching the manager; otherwise display type
        // 102 gives DUAL and 101 gives STANDALONE, while other types, a null manager or any
        // exception give NONE.
        if (Build.VERSION.SEM_PLATFORM_INT < 90500) {
            return DexState.NONE;
        }

        try {
            SemDesktopModeManager dm = context.getSystemService(SemDesktopModeManager.class);
            if (dm == null) {
                return DexState.NONE;
            }
            int displayType = dm.getDesktopModeState().getDisplayType();
            switch (displayType) {
                case 102:
                    return DexState.DUAL;
                case 101:
                    return DexState.STANDALONE;
                default:
                    return DexState.NONE;
            }
        } catch (Exception e) {
            VendorLog.error("SecConfigurationService",
                    "SemDesktopModeManager failed : " + e.toString());
            return DexState.NONE;
        }
    }

    /**
     * Stores the last seen display device type so that onConfigurationChanged reports only actual
     * changes of that type.
     */
    private static class DisplayTypeObserver implements OnEnabledCallback {
        int displayType;
        OnDisabledCallback callback;

        private int readDisplayType() {
            Configuration myConfig = Resources.getSystem().getConfiguration();
            return myConfig.semDisplayDeviceType;
        }

        /**
         * The first read sets the baseline, so configuration changes that leave the type unchanged
         * never fire the callback.
         */
        private DisplayTypeObserver(OnDisabledCallback callback) {
            this.callback = callback;
            displayType = readDisplayType();
        }

        @Override
        public void onConfigurationChanged() {
            int newDisplayType = readDisplayType();
            // The callback fires before the stored type is updated, and a null callback still lets
            // the type advance; for example, a change from type 5 to 0 fires once, and a second
            // event at 0 fires nothing.
            if (displayType != newDisplayType) {
                if (callback != null) {
                    callback.onDisplayTypeChanged();
                }
                displayType = newDisplayType;
            }
        }
    }

    @Override
    public boolean isFeatureAvailable() {
        // True when the smallest screen width is under 600dp: 411 gives true, 600 gives false.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600;
    }

    @Override
    public boolean isLazyBootEnabled() {
        return false;
    }
}
