/*
 * Stores details about the connected device (OS version and manufacturer) and an availability flag
 * in a private preferences file opened from device-protected storage, so they can be read and
 * written before the user unlocks. Each accessor gets the file through getSharedPreferences, which
 * returns null when CommonContextHolder has no device-protected context. In that case reads return
 * the caller's default and writes are skipped silently. Writes use apply, so they are committed
 * asynchronously.
 */
package com.samsung.android.bixby.agent.common.util.deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.CommonContextHolder;

import java.util.Optional;

public class DevicePreferenceManager {

    private static final String PREF_CONNECTED_DEVICE_OS_VERSION = "connected_device_os_version";
    private static final String PREF_CONNECTED_DEVICE_MANUFACTURER = "connected_device_manufacturer";
    private static final String PREF_IS_BIXBY_AVAILABLE = "is_bixby_available";

    @Nullable
    public static SharedPreferences getSharedPreferences() {
        Context context = CommonContextHolder.getDeviceProtectedStorageContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("preference_bixby_common_device_info", Context.MODE_PRIVATE);
    }

    /**
     * Returns defaultValue both when the preferences are unavailable and when the key is absent.
     */
    @Nullable
    public static String getString(@NonNull String key, @Nullable String defaultValue) {
        return Optional.ofNullable(getSharedPreferences())
                .map(pref -> pref.getString(key, defaultValue)).orElse(defaultValue);
    }

    /**
     * Returns "" when nothing has been stored.
     */
    public static String getConnectedDeviceOsVersion() {
        return getString(PREF_CONNECTED_DEVICE_OS_VERSION, "");
    }

    public static void setConnectedDeviceOsVersion(String version) {
        SharedPreferences pref = getSharedPreferences();
        if (pref == null) {
            return;
        }

        // Edits collect in the editor and take effect only when apply is called.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_CONNECTED_DEVICE_OS_VERSION, version);
        editor.apply();
    }

    /**
     * Returns the default manufacturer string when nothing has been stored.
     */
    public static String getConnectedDeviceManufacturer() {
        return getString(PREF_CONNECTED_DEVICE_MANUFACTURER, "samsung");
    }

    public static void setConnectedDeviceManufacturer(String manufacturer) {
        SharedPreferences pref = getSharedPreferences();
        if (pref == null) {
            return;
        }

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_CONNECTED_DEVICE_MANUFACTURER, manufacturer);
        editor.apply();
    }

    public static void setIsBixbyAvailable(boolean isAvailable) {
        SharedPreferences pref = getSharedPreferences();
        if (pref == null) {
            return;
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_IS_BIXBY_AVAILABLE, isAvailable);
        editor.apply();
    }
}
