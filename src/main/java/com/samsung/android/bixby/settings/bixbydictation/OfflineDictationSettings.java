/*
 * Static wrappers over SettingsDataManager; the class holds no state and cannot be instantiated,
 * so each call reads or writes storage directly. The main flag and the per-language flags are
 * stored separately, and nothing here links one to the other.
 */
package com.samsung.android.bixby.settings.bixbydictation;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

/**
 * The dictation screen's switches: the main "dictation_enable" flag and one offline flag per
 * language tag, both kept by SettingsDataManager.
 */
public final class OfflineDictationSettings {
    private static final String KEY_DICTATION_ENABLE = "dictation_enable";

    private OfflineDictationSettings() {
    }

    public static boolean isDictationEnabled() {
        return SettingsDataManager.getBooleanPreference(KEY_DICTATION_ENABLE);
    }

    public static void setDictationEnabled(boolean enabled) {
        SettingsDataManager.setBooleanValue(KEY_DICTATION_ENABLE, enabled);
    }

    /**
     * The language code is passed to SettingsDataManager unchanged.
     */
    public static boolean isLanguageEnabled(String languageCode) {
        return SettingsDataManager.isOfflineDictationEnabled(languageCode);
    }

    public static void setLanguageEnabled(String languageCode, boolean enabled) {
        SettingsDataManager.setOfflineDictationEnabled(languageCode, enabled);
    }
}
