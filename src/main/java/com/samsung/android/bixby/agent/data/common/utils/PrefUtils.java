/*
 * Wraps Android SharedPreferences for the data layer. Typed save and read helpers address a
 * preference file by name, dedicated getters open a fixed set of named files, and clearUpAllPrefs
 * wipes those files. Every access first resolves the application context through getContext, so
 * nothing works until CommonContextHolder holds one. All files are opened in private mode, and
 * every write uses apply, which updates the in-memory copy at once and persists to disk in the
 * background.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.CommonContextHolder;

import java.util.Set;

public class PrefUtils {
    /**
     * Each save opens its own editor for one key, so values written through separate calls are not
     * stored as one atomic batch.
     */
    public static void saveInt(String prefName, String prefVar, int prefVal) {
        getByPrefName(prefName).edit().putInt(prefVar, prefVal).apply();
    }

    public static void saveString(String prefName, String prefVar, String prefVal) {
        getByPrefName(prefName).edit().putString(prefVar, prefVal).apply();
    }

    public static void saveBoolean(String prefName, String prefVar, boolean prefVal) {
        getByPrefName(prefName).edit().putBoolean(prefVar, prefVal).apply();
    }

    public static void saveLong(String prefName, String prefVar, long prefVal) {
        getByPrefName(prefName).edit().putLong(prefVar, prefVal).apply();
    }

    public static void saveStringSet(String prefName, String prefVar, Set<String> set) {
        getByPrefName(prefName).edit().putStringSet(prefVar, set).apply();
    }

    /**
     * Falls back to an empty string rather than null when the key is absent. For example,
     * getString("a", "k") on a file without k returns an empty string. Reading a key that was
     * stored with another type throws ClassCastException.
     */
    public static String getString(String prefName, String prefVar) {
        return getString(prefName, prefVar, "");
    }

    public static String getString(String prefName, String prefVar, String defValue) {
        return getByPrefName(prefName).getString(prefVar, defValue);
    }

    /**
     * A missing key reads as false here, and as 0 in getLong, so an absent value cannot be told
     * apart from a stored false or 0.
     */
    public static boolean getBoolean(String prefName, String prefVar) {
        return getBoolean(prefName, prefVar, false);
    }


    public static boolean getBoolean(String prefName, String prefVar, boolean defValue) {
        return getByPrefName(prefName).getBoolean(prefVar, defValue);
    }

    public static long getLong(String prefName, String prefVar) {
        return getLong(prefName, prefVar, 0);
    }

    public static long getLong(String prefName, String prefVar, long defValue) {
        return getByPrefName(prefName).getLong(prefVar, defValue);
    }

    /**
     * Clears each of the twelve files that have a dedicated getter below. Files reached only
     * through getByPrefName under some other name keep their data. Each clear is applied on its
     * own, so the wipe is not atomic across files.
     */
    public static void clearUpAllPrefs() {
        getQuickCommandPrefs().edit().clear().apply();
        getQuickCommandDeviceSpecificPrefs().edit().clear().apply();
        getConfigurationPrefs().edit().clear().apply();
        getHintPrefs().edit().clear().apply();
        getCompanionCardsPrefs().edit().clear().apply();
        getNoticePrefs().edit().clear().apply();
        getTipsPrefs().edit().clear().apply();
        getServiceSectionPrefs().edit().clear().apply();
        getServiceStaffPickedPrefs().edit().clear().apply();
        getTutorialPrefs().edit().clear().apply();
        getPreferencePrefs().edit().clear().apply();
        getEnabledCapsulesPrefs().edit().clear().apply();
    }

    /**
     * Removes every key from one file; later reads then return the caller's default values.
     */
    public static void resetPrefsByName(String prefName) {
        getByPrefName(prefName).edit().clear().apply();
    }

    public static SharedPreferences getConfigurationPrefs() {
        return getContext().getSharedPreferences(
                "market_config",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getHintPrefs() {
        return getContext().getSharedPreferences(
                "market_hint",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getCompanionCardsPrefs() {
        return getContext().getSharedPreferences(
                "companion_card",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getNoticePrefs() {
        return getContext().getSharedPreferences(
                "market_notice",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getServiceSectionPrefs() {
        return getContext().getSharedPreferences(
                "market_section",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getServiceStaffPickedPrefs() {
        return getContext().getSharedPreferences(
                "market_staff_picked",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getTipsPrefs() {
        return getContext().getSharedPreferences(
                "market_tips",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getTutorialPrefs() {
        return getContext().getSharedPreferences(
                "market_tutorial",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getPreferencePrefs() {
        return getContext().getSharedPreferences(
                "v_preference",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getEnabledCapsulesPrefs() {
        return getContext().getSharedPreferences(
                "market_capsule",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getQuickCommandPrefs() {
        return getContext().getSharedPreferences(
                "market_quickcommand_preference",
                Context.MODE_PRIVATE
        );
    }

    public static SharedPreferences getQuickCommandDeviceSpecificPrefs() {
        return getContext().getSharedPreferences(
                "quickcommand_for_device_specific_preference",
                Context.MODE_PRIVATE
        );
    }

    /**
     * Every typed helper goes through here. The same name always opens the same file, so passing
     * one of the fixed names, such as market_config, reads and writes the same store as the
     * matching getter.
     */
    public static SharedPreferences getByPrefName(String prefName) {
        return getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * Throws IllegalStateException instead of returning null, so any read or write made before the
     * application context is registered fails at once.
     */
    public static Context getContext() {
        Context context = CommonContextHolder.getApplicationContext();

        if (context != null) {
            return context;
        } else {
            throw new IllegalStateException("Application context is null");
        }
    }
}
