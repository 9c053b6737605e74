/*
 * Hands out the shared BixbyVoiceGeneralSettingsData singleton on every call.
 */
package com.samsung.android.bixby.settings.data;

public class GeneralSettingsProvider implements SettingsProvider {
    @Override
    public BixbyVoiceGeneralSettings getSettings() {
        return BixbyVoiceGeneralSettingsData.getInstance();
    }
}
