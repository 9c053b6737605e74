/*
 * Static accessors with no state of their own; each call goes straight to SettingsDataManager, so
 * a value written here is read back through the same key. Single and double press each have four
 * stored values: a mode, an on/off state, an app name and a quick command. Setters exist only for
 * the mode and the state.
 */
package com.samsung.android.bixby.settings.bixbykey;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

/**
 * The side key's stored choices, read and written through SettingsDataManager under the keys the
 * key resolver and the settings provider use. access_voice_main 1 puts the assistant on double
 * press, which leaves single press (type 1) to the custom key.
 */
public final class BixbyKeyPrefs {

    private BixbyKeyPrefs() {
    }

    /**
     * Reads the access_voice_main value described above; nothing here writes it.
     */
    public static int getSelectedPressType() {
        return SettingsDataManager.getIntPreference("access_voice_main");
    }

    public static int getSinglePressMode() {
        return SettingsDataManager.getIntPreference("custom_single_bixby_key_type");
    }

    public static int getDoublePressMode() {
        return SettingsDataManager.getIntPreference("custom_double_bixby_key_type");
    }

    /**
     * Mode and state use separate keys, so setting a mode does not change whether the press is
     * enabled.
     */
    public static void setSinglePressMode(int mode) {
        SettingsDataManager.setIntValue("custom_single_bixby_key_type", mode);
    }

    public static void setDoublePressMode(int mode) {
        SettingsDataManager.setIntValue("custom_double_bixby_key_type", mode);
    }

    public static boolean isSinglePressEnabled() {
        return SettingsDataManager.getBooleanPreference("custom_single_bixby_key_state");
    }

    public static boolean isDoublePressEnabled() {
        return SettingsDataManager.getBooleanPreference("custom_double_bixby_key_state");
    }

    public static void setSinglePressEnabled(boolean enabled) {
        SettingsDataManager.setBooleanValue("custom_single_bixby_key_state", enabled);
    }

    public static void setDoublePressEnabled(boolean enabled) {
        SettingsDataManager.setBooleanValue("custom_double_bixby_key_state", enabled);
    }

    /**
     * Returns the stored string as is; nothing here sets it.
     */
    public static String getSinglePressAppName() {
        return SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press_name");
    }

    public static String getDoublePressAppName() {
        return SettingsDataManager.getStringPreference("custom_bixby_key_app_double_press_name");
    }

    public static String getSinglePressQuickCommand() {
        return SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_single_press");
    }

    public static String getDoublePressQuickCommand() {
        return SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_double_press");
    }
}
