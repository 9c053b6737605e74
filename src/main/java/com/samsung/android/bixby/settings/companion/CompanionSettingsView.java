/*
 * Callbacks a presenter uses to show a device's TormeVan, speak-seamlessly and sensitivity values.
 */
package com.samsung.android.bixby.settings.companion;

import com.samsung.android.bixby.settings.base.SettingsView;

interface CompanionSettingsView extends SettingsView {
    void showTormeVan(boolean enabled);
    void showSpeakSeamlessly(boolean enabled);
    void showWakeupSensitivity(int sensitivity);
}
