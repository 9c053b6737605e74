package com.samsung.android.bixby.agent.common.util.provision;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import java.util.Optional;

/**
 * Provides access to the Bixby common settings preferences.
 */
public class SettingsPreferenceManager {

    /**
     * Throws IllegalStateException when there is no app context. apply() updates memory at once
     * and writes to disk asynchronously.
     */
    static void putStringPreference(String key, String value) {

        LogModule.Common.info("SettingsPreferenceManager", "putString() : " + key + ", " + value);

        final SharedPreferences sharedPreferences = getPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }

        sharedPreferences.edit().putString(key, value).apply();
    }

    static void removePreference(String key) {

        final SharedPreferences sharedPreferences = getPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }

        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Returns false when there is no app context.
     */
    static boolean hasPreference(final String key) {
        return Optional.ofNullable(getPreferences())
                .map(sharedPreferences -> sharedPreferences.contains(key))
                .orElse(Boolean.FALSE);
    }

    /**
     * Get boolean preference.
     *
     * @param context {@link Context}
     * @param key     Preference key
     *
     * @return Preference value
     */
    static boolean getBooleanPreference(final Context context, final String key) {
        // A null context returns the key's default without touching storage.
        if (context == null) {
            return getDefaultBoolean(key);
        }

        return getPreferences(context).getBoolean(key, getDefaultBoolean(key));
    }


    /**
     * Same as {@link #getBooleanPreference(Context, String)} but uses the context from
     * {@link ContextHolder#getAppContext()}
     */
    static boolean getBooleanPreference(final String key) {
        // The default serves both for a missing key and for a missing app context.
        final boolean defaultBoolean = getDefaultBoolean(key);

        return Optional.ofNullable(getPreferences())
                .map(sharedPreferences -> sharedPreferences
                        .getBoolean(key, defaultBoolean))
                .orElse(defaultBoolean);
    }

    /**
     * Keys not listed here default to false. custom_single_bixby_key_state follows
     * isBixbyVoiceUnsupported.
     */
    private static boolean getDefaultBoolean(final String key) {
        boolean defaultBoolean;

        switch (key) {
            case "settings_allow_on_lock_screen":
            case "dictation_enable":
            case "accessibility":
                defaultBoolean = true;
                break;

            case "custom_single_bixby_key_state":
                defaultBoolean = DeviceInfoUtils.isBixbyVoiceUnsupported();
                break;

            default:
                defaultBoolean = false;
        }

        return defaultBoolean;
    }

    /**
     * Unknown keys default to -1, which sets them apart from stored 0, 1 or 2 values.
     */
    private static int getDefaultInt(String key) {
        int defaultInt;

        switch (key) {
            case "access_voice_main":
            case "settings_auto_listen":
                defaultInt = 0;
                break;

            case "voice_feedback_enable":
            case "custom_double_bixby_key_type":
                defaultInt = 1;
                break;

            case "custom_single_bixby_key_type":
                // The default is 2 when Bixby Voice is unsupported and 0 otherwise.
                defaultInt = DeviceInfoUtils.isBixbyVoiceUnsupported() ? 2 : 0;
                break;

            default:
                defaultInt = -1;
        }

        return defaultInt;
    }

    /**
     * Every key currently defaults to 0.
     */
    private static long getDefaultLong(String key) {
        long defaultLong;

        switch (key) {

            default:
                defaultLong = 0;
        }

        return defaultLong;
    }

    /**
     * The single-press app defaults to the spage package only when Bixby Voice is unsupported and
     * the package is enabled. Its name key takes the label whether or not the package is enabled.
     * All other keys default to "".
     */
    private static String getDefaultString(String key) {
        String defaultString = "";

        if (DeviceInfoUtils.isBixbyVoiceUnsupported()) {
            if ("custom_bixby_key_app_single_press".equals(key)) {
                if (PackageUtils.isPackageEnabled("com.samsung.android.app.spage")) {
                    defaultString = "com.samsung.android.app.spage";
                }
            } else if ("custom_bixby_key_app_single_press_name".equals(key)) {
                defaultString = PackageUtils.getAppLabel("com.samsung.android.app.spage");
            }
        }

        if ("debug_server_pointing".equals(key)) {
            defaultString = "none";
        }

        return defaultString;
    }

    /**
     * Get integer preference.
     *
     * @param context {@link Context}
     * @param key     Preference key
     *
     * @return Preference value
     */
    static int getIntPreference(final Context context, final String key) {
        if (context == null) {
            return getDefaultInt(key);
        }

        return getPreferences(context).getInt(key, getDefaultInt(key));
    }

    /**
     * Same as {@link #getIntPreference(Context, String)} but uses the context from
     * {@link ContextHolder#getAppContext()}
     *
     * @param key key
     *
     * @return the set value of the same type
     */
    static int getIntPreference(final String key) {

        final int defaultInt = getDefaultInt(key);

        return Optional.ofNullable(getPreferences())
                .map(sharedPreferences -> sharedPreferences
                        .getInt(key, defaultInt))
                .orElse(defaultInt);
    }

    /**
     * Get long preference.
     *
     * @param key Preference key
     *
     * @return Preference value
     */
    static long getLongPreference(final String key) {

        final long defaultLong = getDefaultLong(key);

        return Optional.ofNullable(getPreferences())
                .map(sharedPreferences1 ->
                        sharedPreferences1.getLong(key, defaultLong))
                .orElse(defaultLong);
    }

    /**
     * Returns null when ContextHolder has no app context. Key-only readers then return defaults,
     * and key-only writers throw.
     */
    private static SharedPreferences getPreferences() {
        Optional<Context> contextOptional = Optional.ofNullable(ContextHolder.getAppContext());

        return contextOptional
                .map(aContext ->
                        aContext.getSharedPreferences("preference_bixby_common_settings", Context.MODE_PRIVATE))
                .orElse(null);
    }

    /**
     * Opens the settings preferences through the storage context derived from the given context.
     *
     * @param context context
     *
     * @return the settings shared preferences
     */
    private static SharedPreferences getPreferences(final Context context) {

        // Context overloads open the file through the storage context, not the app context. Values
        // written by one overload family are visible to the other only when both contexts resolve
        // to the same file.
        Context targetContext = DeviceInfoUtils.getStorageContext(context);

        return targetContext.getSharedPreferences(
                "preference_bixby_common_settings",
                Context.MODE_PRIVATE);
    }

    /**
     * Get string preference.
     *
     * @param context {@link Context}
     * @param key     Preference key
     *
     * @return Preference value
     */
    static String getStringPreference(final Context context, final String key) {
        if (context == null) {
            return getDefaultString(key);
        }

        return getPreferences(context).getString(key, getDefaultString(key));
    }

    /**
     * Same as {@link #getStringPreference(Context, String)} but uses the context from
     * {@link ContextHolder#getAppContext()}
     *
     * @param key key
     *
     * @return the set value of the same type
     */
    static String getStringPreference(final String key) {

        final String defaultString = getDefaultString(key);

        return Optional.ofNullable(getPreferences())
                .map(sharedPreferences -> sharedPreferences
                        .getString(key, defaultString))
                .orElse(defaultString);
    }

    /**
     * Set boolean preference.
     *
     * @param context  {@link Context}
     * @param key      Preference key
     * @param newValue New preference value
     */
    static void putBooleanPreference(final Context context, final String key,
                                     final boolean newValue) {
        // Unlike the readers, which return defaults for a null context, writers reject it.
        if (context == null) {
            throw new IllegalArgumentException("Null context");
        }

        getPreferences(context).edit().putBoolean(key, newValue).apply();

    }

    static void putBooleanPreference(final String key,
                                     final boolean newValue) {

        final SharedPreferences sharedPreferences = getPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }

        sharedPreferences.edit().putBoolean(key, newValue).apply();
    }

    /**
     * Set integer preference.
     *
     * @param context  {@link Context}
     * @param key      Preference key
     * @param newValue New preference value
     */
    static void putIntPreference(final Context context, final String key, final int newValue) {
        if (context == null) {
            throw new IllegalArgumentException("Null context");
        }

        getPreferences(context).edit().putInt(key, newValue).apply();
    }

    /**
     * Set integer preference.
     *
     * @param key      Preference key
     * @param newValue New preference value
     */
    static void putIntPreference(final String key, final int newValue) {

        final SharedPreferences sharedPreferences = getPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }

        sharedPreferences.edit().putInt(key, newValue).apply();
    }

    /**
     * Set long preference.
     *
     * @param key      Preference key
     * @param newValue New preference value
     */
    static void putLongPreference(final String key, final long newValue) {

        final SharedPreferences sharedPreferences = getPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }

        sharedPreferences.edit().putLong(key, newValue).apply();
    }

    /**
     * Set string preference.
     *
     * @param context  {@link Context}
     * @param key      Preference key
     * @param newValue New preference value
     */
    static void putStringPreference(final Context context, final String key,
                                    final String newValue) {
        if (context == null) {
            throw new IllegalArgumentException("Null context");
        }

        getPreferences(context).edit().putString(key, newValue).apply();
    }

}
