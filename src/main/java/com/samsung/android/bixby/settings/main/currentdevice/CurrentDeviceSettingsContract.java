package com.samsung.android.bixby.settings.main.currentdevice;

import com.samsung.android.bixby.settings.main.base.VisibilityView;

/**
 * Screen side of this device's settings. The presenter calls these only while a view is attached.
 */
public interface CurrentDeviceSettingsContract extends VisibilityView {

    void showDeviceInfo(CurrentDeviceInitialization settings, boolean isSamsungAccountSignedIn);

    void updateSideKeyState(boolean isBixbyEnabled);

    void updateWakeUpState(boolean isBixbyEnabled);

    void showWakeUpInfo(WakeUpInfo wakeUpInfo);

    void showUnlinkSuccess();

    void showUnlinkError();

    void showDownloadRequired();

    void showDisabledMessage();

    void showDictationLanguage(String languageCode, String stubId);
}
