/*
 * Source of a BixbyVoiceGeneralSettings object, created through SettingsProviderFactory.
 */
package com.samsung.android.bixby.settings.data;

public interface SettingsProvider {
    BixbyVoiceGeneralSettings getSettings();
}
