/*
 * Reads and writes typed settings in one private SharedPreferences file opened through the
 * device-protected storage context, which Android makes available before the user unlocks the
 * device. Every getter passes a per-key default from the getDefault*Value methods, which is
 * returned when the key has never been stored. Every putter commits with apply, so later reads see
 * the new value at once while the disk write happens in the background.
 */
package com.samsung.android.bixby.agent.common.util.datamanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.apppackage.PackageUtils;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;

import java.util.Optional;

public class SettingsPreferenceManager {
    private static final String PREFERENCE_BIXBY_COMMON_SETTINGS = "preference_bixby_common_settings";

    /**
     * Returns null when no device-protected storage context is available.
     */
    public static SharedPreferences getSharedPreferences() {
        return Optional.ofNullable(CommonContextHolder.getDeviceProtectedStorageContext())
                .map(context -> context.getSharedPreferences(PREFERENCE_BIXBY_COMMON_SETTINGS, Context.MODE_PRIVATE))
                .orElse(null);
    }

    public static boolean getBoolean(String key) {
        // The default is computed on every call, even when the key is stored, because Java
        // evaluates the argument before the lookup.
        return getSharedPreferences().getBoolean(key, getDefaultBooleanValue(key));
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory map at once and writes to disk in the background without
        // reporting failures.
        editor.apply();
    }

    public static String getString(String key) {
        return getSharedPreferences().getString(key, getDefaultStringValue(key));
    }

    public static void putString(String key, String value) {
        // Every string write logs both the key and the value.
        Log.Common.i("SettingsPreferenceManager", "putString() : " + key + ", " + value);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static int getInt(String key) {
        return getSharedPreferences().getInt(key, getDefaultIntValue(key));
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getLong(String key) {
        return getSharedPreferences().getLong(key, getDefaultLongValue(key));
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static boolean contains(String key) {
        return getSharedPreferences().contains(key);
    }


    /**
     * Keys that are not listed fall through to false, the same as the explicit false cases. Only
     * "custom_single_bixby_key_state" depends on the device check.
     */
    public static boolean getDefaultBooleanValue(String key) {
        switch (key) {
            case "settings_allow_on_lock_screen":
            case "dictation_enable":
                return true;
            case "read_out_high_quality":
            case "settings_marketing_info":
            case "allow_to_collect_info":
            case "powerkey_enable":
            case "voice_wakeup_enable_temporary_saved_state":
            case "unlock_with_voice_off_temporary_saved_state":
            case "allow_voice_data_review":
                return false;
            case "custom_single_bixby_key_state":
                return DeviceInfoUtils.isBixbyNotSupportedDevice();

        }
        return false;
    }

    /**
     * Keys that are not listed return -1, which keeps them apart from keys whose listed default is
     * 0. Example: "custom_single_bixby_key_type" gives 2 when isBixbyNotSupportedDevice is true
     * and 0 otherwise.
     */
    public static int getDefaultIntValue(String key) {
        switch (key) {
            case "voice_feedback_enable":
                return 1;
            case "settings_auto_listen":
            case "access_voice_main":
                return 0;
            case "custom_single_bixby_key_type":
                if (DeviceInfoUtils.isBixbyNotSupportedDevice()) {
                    return 2;
                }
                return 0;
            case "custom_double_bixby_key_type":
                return 1;
        }
        return -1;
    }

    public static String getDefaultStringValue(String key) {
        // On devices where isBixbyNotSupportedDevice is true, the single-press app key defaults to
        // that package name when the package is enabled and to "" otherwise, and its name key
        // defaults to the app name. All other keys continue to the switch below.
        if (DeviceInfoUtils.isBixbyNotSupportedDevice()) {
            if ("custom_bixby_key_app_single_press".equals(key)) {
                return PackageUtils.isPackageEnabled("com.samsung.android.app.spage") ?
                        "com.samsung.android.app.spage" : "";
            } else if ("custom_bixby_key_app_single_press_name".equals(key)) {
                return PackageUtils.getAppName("com.samsung.android.app.spage");
            }
        }
        // Only "debug_server_pointing" has a non-empty default, "none"; every other key defaults
        // to "".
        switch (key) {
            case "debug_server_pointing":
                return "none";
        }

        return "";
    }

    /**
     * Returns int 0 for every key, which getLong widens to 0L.
     */
    public static int getDefaultLongValue(String key) {
        return 0;
    }
}
