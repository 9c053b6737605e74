/*
 * Reads and writes experimental flag values, keyed by caller-supplied names, in a separate private
 * preferences file. Reads never throw: a missing context or a missing key yields false for
 * booleans and 1200 for integers. Writes throw IllegalStateException when no context is available.
 */
package com.samsung.android.bixby.agent.common.util.provision;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.Optional;

public class LabsPreferences {

    private static SharedPreferences getPreferences() {
        return Optional.ofNullable(ContextHolder.getLocalizedContext())
                .map(ctx -> ctx.getSharedPreferences("preference_labs", Context.MODE_PRIVATE))
                .orElse(null);
    }

    /**
     * Get Boolean Labs preference.
     *
     * @param key keyname
     * @return the value of Labs preference
     */
    public static boolean getBooleanPref(String key) {
        // The result is false both for an unset key and for an unavailable context.
        return Optional.ofNullable(getPreferences())
                .map(pref -> pref.getBoolean(key, false))
                .orElse(false);
    }

    public static void setBooleanPref(String key, boolean value) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        } else {
            throw new IllegalStateException("Null SharedPreferences");
        }
    }

    /**
     * Get Integer Labs Preference
     *
     * @param key keyname
     * @return the value of Labs Preference.
     */
    public static int getIntPref(String key) {
        // The same 1200 is the default for every integer key, so a stored 1200 cannot be told
        // apart from an unset key.
        return Optional.ofNullable(getPreferences())
                .map(pref -> pref.getInt(key, 1200))
                .orElse(1200);
    }
}
