/*
 * Keeps the last Bluetooth device name and id and the last Bixby volume in a private
 * shared-preferences file, which is opened through the localized context on each call. Getters
 * fall back to an empty string when no context is available. Setters throw IllegalStateException
 * in that case, so callers writing before the context holder is ready will fail loudly.
 */
package com.samsung.android.bixby.agent.common.util.provision;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.Optional;

public class CorePreferences {

    private static final String LAST_BIXBY_VOLUME = "core_last_used_bixby_volume";
    private static final String LAST_USED_BT_DEVICE_ID = "core_last_used_bluetooth_device_id";
    private static final String LAST_USED_BT_DEVICE_NAME = "core_last_used_bluetooth_device_name";

    /**
     * An empty string comes back both when the key was never written and when no context exists,
     * so callers cannot tell these two cases apart.
     */
    static String getBluetoothDeviceId() {
        return Optional.ofNullable(getPreferences())
                .map(pref -> pref.getString(LAST_USED_BT_DEVICE_ID, ""))
                .orElse("");
    }

    static String getBluetoothDeviceName() {
        return Optional.ofNullable(getPreferences())
                .map(pref -> pref.getString(LAST_USED_BT_DEVICE_NAME, ""))
                .orElse("");
    }

    static void setBluetoothDeviceName(String name) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            // apply() updates the in-memory copy at once and saves to disk in the background, so
            // the next getter already sees the new name.
            prefs.edit().putString(LAST_USED_BT_DEVICE_NAME, name).apply();
        } else {
            throw new IllegalStateException("Null SharedPreferences");
        }
    }

    static void setBluetoothDeviceId(String id) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putString(LAST_USED_BT_DEVICE_ID, id).apply();
        } else {
            throw new IllegalStateException("Null SharedPreferences");
        }
    }

    /**
     * Not cached: the file is looked up again on every call, and the result is null whenever
     * ContextHolder has no localized context.
     */
    static SharedPreferences getPreferences() {
        return Optional.ofNullable(ContextHolder.getLocalizedContext())
                .map(ctx -> ctx.getSharedPreferences("preference_bixby_common_core",
                        Context.MODE_PRIVATE))
                .orElse(null);
    }

    static void setBixbyVolume(int volume) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putInt(LAST_BIXBY_VOLUME, volume).apply();
        } else {
            throw new IllegalStateException("Null SharedPreferences");
        }
    }
}
