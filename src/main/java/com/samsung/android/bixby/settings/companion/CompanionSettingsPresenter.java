/*
 * Declares how a companion device's TormeVan, speak-seamlessly and wake-up sensitivity settings
 * are loaded and changed, each call naming the device by its service id.
 */
package com.samsung.android.bixby.settings.companion;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

interface CompanionSettingsPresenter extends SettingsPresenter<CompanionSettingsView> {
    void loadTormeVan(String serviceId);
    void loadSpeakSeamlessly(String serviceId);
    void loadWakeupSensitivity(String serviceId);
    void setSpeakSeamlessly(String serviceId, boolean isSpeakSeamlessly);
    void setTormeVan(String serviceId, boolean isTormeVanEnabled);
    void setWakeupSensitivity(String serviceId, int sensitivity);
    int getWakeupSensitivity(String serviceId);
}
