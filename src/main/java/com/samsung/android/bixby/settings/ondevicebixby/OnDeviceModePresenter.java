/*
 * Operations the on-device mode screen calls on its presenter, from loading settings to applying
 * switch changes and showing language details.
 */
package com.samsung.android.bixby.settings.ondevicebixby;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface OnDeviceModePresenter extends SettingsPresenter<OnDeviceModeViewContract> {
    void applyOnDeviceState(boolean enabled);

    void loadSettings();

    void toggleOnDeviceMode(boolean enabled);

    void showLanguageInfo();
}
