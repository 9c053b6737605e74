/*
 * Wraps Android SharedPreferences as static read, write, remove and clear calls keyed by a file
 * name. Each call opens the file in MODE_PRIVATE on the companion's application context, so that
 * context must exist before any call. The short read overloads supply false, 0, 0L, 0.0f, the
 * empty string or, for string sets, null. Writes use apply, so memory updates at once and the disk
 * write follows later.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import com.samsung.android.bixby.companion.BixbyCompanion;

/**
 * Every call goes through BixbyCompanion.getAppContext() and looks up the named file again.
 */
public class PrefUtils {
    public static boolean getBoolean(String prefName, String key) {
        return getBoolean(prefName, key, false);
    }

    public static float getFloat(String prefName, String key) {
        return getFloat(prefName, key, 0.0f);
    }

    public static int getInt(String prefName, String key) {
        return getInt(prefName, key, 0);
    }

    public static long getLong(String prefName, String key) {
        return getLong(prefName, key, 0L);
    }

    /**
     * A missing key gives the empty string rather than null.
     */
    public static String getString(String prefName, String key) {
        return getString(prefName, key, "");
    }

    /**
     * Unlike the other short overloads, a missing key returns null here. The returned set belongs
     * to SharedPreferences and should not be modified.
     */
    public static Set<String> getStringSet(String prefName, String key) {
        return getStringSet(prefName, key, null);
    }

    /**
     * Each typed getter throws ClassCastException when the key holds a value of another type. A
     * missing key returns the default.
     */
    public static boolean getBoolean(String prefName, String key, boolean defaultValue) {
        return getByPrefName(prefName).getBoolean(key, defaultValue);
    }

    public static float getFloat(String prefName, String key, float defaultValue) {
        return getByPrefName(prefName).getFloat(key, defaultValue);
    }

    public static int getInt(String prefName, String key, int defaultValue) {
        return getByPrefName(prefName).getInt(key, defaultValue);
    }

    public static long getLong(String prefName, String key, long defaultValue) {
        return getByPrefName(prefName).getLong(key, defaultValue);
    }

    public static String getString(String prefName, String key, String defaultValue) {
        return getByPrefName(prefName).getString(key, defaultValue);
    }

    public static Set<String> getStringSet(String prefName, String key, Set<String> defaultValue) {
        return getByPrefName(prefName).getStringSet(key, defaultValue);
    }

    /**
     * Each file is cleared with its own apply, so a read right after this call already sees empty
     * in-memory values.
     */
    public static void clearUpAllPrefs() {
        resetPrefsByName(PrefContract.PrefName.PREF_MSF_CONFIG);
        resetPrefsByName(PrefContract.PrefName.PREF_MSF_NOTICE);
        resetPrefsByName(PrefContract.PrefName.PREF_MSF_SECTION);
        resetPrefsByName(PrefContract.PrefName.PREF_MSF_PREFERENCE);
        resetPrefsByName(PrefContract.PrefName.PREF_MSF_SETTING);
    }

    public static boolean contains(String prefName, String key) {
        return getByPrefName(prefName).contains(key);
    }

    public static SharedPreferences getByPrefName(String prefName) {
        return getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static Context getContext() {
        return BixbyCompanion.getAppContext();
    }

    public static void remove(String prefName, String key) {
        // Removing a key that is absent leaves the file unchanged.
        getByPrefName(prefName).edit().remove(key).apply();
    }

    public static void resetPrefsByName(String prefName) {
        getByPrefName(prefName).edit().clear().apply();
    }

    /**
     * A save replaces any value under the key, even one of another type, so a later read as the
     * old type throws.
     */
    public static void saveBoolean(String prefName, String key, boolean value) {
        getByPrefName(prefName).edit().putBoolean(key, value).apply();
    }

    public static void saveFloat(String prefName, String key, float value) {
        getByPrefName(prefName).edit().putFloat(key, value).apply();
    }

    public static void saveInt(String prefName, String key, int value) {
        getByPrefName(prefName).edit().putInt(key, value).apply();
    }

    public static void saveLong(String prefName, String key, long value) {
        getByPrefName(prefName).edit().putLong(key, value).apply();
    }

    public static void saveString(String prefName, String key, String value) {
        getByPrefName(prefName).edit().putString(key, value).apply();
    }

    public static void saveStringSet(String prefName, String key, Set<String> value) {
        getByPrefName(prefName).edit().putStringSet(key, value).apply();
    }
}
