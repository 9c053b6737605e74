/*
 * Wraps SharedPreferences access so that callers name a preference file and a key instead of
 * handling a Context and editors. All access goes through the context from ContextHolder and fails
 * fast when none is set. Typed getters fall back to 0, false or an empty string. Four fixed files
 * can be wiped as a group, while the generic methods work on any file name. Writes use apply(), so
 * reads in this process see them at once and they reach disk later.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.Set;

public class PreferenceHelper {

    private static final String QUICK_COMMANDS_PREF_NAME = "market_quickcommand_preference";
    private static final String QUICK_COMMANDS_DEVICE_PREF_NAME = "quickcommand_for_device_specific_preference";
    private static final String PROMOTION_PREFERENCE = "smcs_promotion";
    private static final String MARKET_CONVERSATION_HINT_PREF_NAME = "market_conversation_hint";

    private static SharedPreferences getQuickCommandPreferences() {
        return getContext().getSharedPreferences(QUICK_COMMANDS_PREF_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getQuickCommandDevicePreferences() {
        return getContext().getSharedPreferences(QUICK_COMMANDS_DEVICE_PREF_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPromotionPreferences() {
        return getContext().getSharedPreferences(PROMOTION_PREFERENCE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getConversationHintPreferences() {
        return getContext().getSharedPreferences(MARKET_CONVERSATION_HINT_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Throws IllegalStateException instead of returning null, so every method here fails with this
     * message before touching any file when ContextHolder has no context.
     */
    static Context getContext() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            throw new IllegalStateException("Application context is null");
        }
        return context;
    }

    /**
     * Clears both the shared and the device-specific quick command files; all other files are left
     * alone.
     */
    public static void clearQuickCommandPreferences() {
        getQuickCommandPreferences().edit().clear().apply();
        getQuickCommandDevicePreferences().edit().clear().apply();
    }

    /**
     * Empties the two quick command files, then the promotion and conversation hint files. Files
     * used only through getPreferences(prefsName) are not touched.
     */
    public static void clearAll() {
        clearQuickCommandPreferences();
        getPromotionPreferences().edit().clear().apply();
        getConversationHintPreferences().edit().clear().apply();
    }

    /**
     * Android caches one SharedPreferences instance per file name, so calls with the same
     * prefsName share state.
     */
    public static SharedPreferences getPreferences(String prefsName) {
        return getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void clearPreferences(String prefsName) {
        getPreferences(prefsName).edit().clear().apply();
    }

    public static void putLong(String prefsName, String key, long value) {
        getPreferences(prefsName).edit().putLong(key, value).apply();
    }

    /**
     * A missing key reads as 0.
     */
    public static long getLong(String prefsName, String key) {
        return getLong(prefsName, key, 0L);
    }

    public static long getLong(String prefsName, String key, long defaultValue) {
        return getPreferences(prefsName).getLong(key, defaultValue);
    }

    public static void putBoolean(String prefsName, String key, boolean value) {
        getPreferences(prefsName).edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean(String prefsName, String key) {
        return getBoolean(prefsName, key, false);
    }

    public static boolean getBoolean(String prefsName, String key, boolean defaultValue) {
        return getPreferences(prefsName).getBoolean(key, defaultValue);
    }

    public static void putString(String prefsName, String key, String value) {
        getPreferences(prefsName).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as an empty string, not null.
     */
    public static String getString(String prefsName, String key) {
        return getString(prefsName, key, "");
    }

    public static String getString(String prefsName, String key, String defaultValue) {
        return getPreferences(prefsName).getString(key, defaultValue);
    }

    public static void putStringSet(String prefsName, String key, Set<String> value) {
        getPreferences(prefsName).edit().putStringSet(key, value).apply();
    }
}
