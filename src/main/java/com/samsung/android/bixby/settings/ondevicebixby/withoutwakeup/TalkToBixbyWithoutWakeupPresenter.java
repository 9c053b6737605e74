/*
 * Actions the screen's view calls on its presenter: loading stored state, reacting to the switch,
 * coming back from permission settings and requesting the voice download.
 */
package com.samsung.android.bixby.settings.ondevicebixby.withoutwakeup;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface TalkToBixbyWithoutWakeupPresenter extends SettingsPresenter<TalkToBixbyWithoutWakeupUi> {
    void loadSettings();

    void onReturnedFromSettings();

    void requestVoiceSample();

    void onSwitchToggled(boolean isChecked);
}
