/*
 * Callbacks the presenter uses to drive the screen. Each parameter named isHc carries the
 * presenter's home hub feature flag and selects the home hub text variant.
 */
package com.samsung.android.bixby.settings.ondevicebixby.withoutwakeup;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface TalkToBixbyWithoutWakeupUi extends SettingsView {
    void setSwitchChecked(boolean checked);

    void updateDescriptions(boolean isHc);

    void showVoiceSample(String languageCode, String voiceStyleCode, boolean isVoiceModelUpdateRequired);

    void showUpdateRequired(boolean isVoiceModelUpdateRequired);

    void showOverlayPermissionDialog();

    void updateSupportedCommands(boolean isHc);
}
