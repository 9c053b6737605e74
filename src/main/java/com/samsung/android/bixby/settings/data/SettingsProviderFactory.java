/*
 * Maps an exact, case-sensitive "general" to a new GeneralSettingsProvider; anything else, null
 * included, yields null.
 */
package com.samsung.android.bixby.settings.data;

public class SettingsProviderFactory {
    public static SettingsProvider createProvider(String settingType) {
        return "general".equals(settingType) ? new GeneralSettingsProvider() : null;
    }
}
