/*
 * Wraps Android SharedPreferences: each call looks up a named preferences file in private mode
 * through the companion's application context, then reads one value with a default or writes one
 * value; clearAll empties four fixed files.
 */
package com.samsung.android.bixby.companion.repository.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.companion.BixbyCompanion;

public class PrefsUtils {

    /**
     * Typed getters with a default return def when the key is absent; the short getters below fix
     * the defaults to "", 0 and false.
     */
    public static String getStringWithDefault(String name, String key, String def) {
        return getPrefs(name).getString(key, def);
    }

    public static boolean getBooleanWithDefault(String name, String key, boolean def) {
        return getPrefs(name).getBoolean(key, def);
    }

    public static long getLongWithDefault(String name, String key, long def) {
        return getPrefs(name).getLong(key, def);
    }

    public static void putBoolean(String name, String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this call already sees the new value.
        getPrefs(name)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    public static void putLong(String name, String key, long value) {
        getPrefs(name)
                .edit()
                .putLong(key, value)
                .apply();
    }

    public static void putString(String name, String key, String value) {
        getPrefs(name)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static String getString(String name, String key) {
        return getStringWithDefault(name, key, "");
    }

    public static long getLong(String name, String key) {
        return getLongWithDefault(name, key, 0L);
    }

    public static boolean getBoolean(String name, String key) {
        return getBooleanWithDefault(name, key, false);
    }

    public static void clearAll() {
        // Only these four files are cleared; "default-bixby-prefs" and any other file passed to
        // getPrefs keep their contents.
        getMarketConfigPrefs().edit().clear().apply();
        getMarketNoticePrefs().edit().clear().apply();
        getMarketSectionPrefs().edit().clear().apply();
        getVPreferences().edit().clear().apply();
    }

    private static SharedPreferences getMarketConfigPrefs() {
        return getContext().getSharedPreferences("market_config", Context.MODE_PRIVATE);
    }

    private static SharedPreferences getMarketNoticePrefs() {
        return getContext().getSharedPreferences("market_notice", Context.MODE_PRIVATE);
    }

    private static SharedPreferences getMarketSectionPrefs() {
        return getContext().getSharedPreferences("market_section", Context.MODE_PRIVATE);
    }

    private static SharedPreferences getVPreferences() {
        return getContext().getSharedPreferences("v_preference", Context.MODE_PRIVATE);
    }

    /**
     * This is package-private, and every preferences lookup here depends on the companion having
     * an application context.
     */
    static Context getContext() {
        return BixbyCompanion.getAppContext();
    }

    public static SharedPreferences getPrefs(String name) {
        return getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

}
