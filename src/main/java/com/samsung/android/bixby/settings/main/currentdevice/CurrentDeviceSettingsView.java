/*
 * Row actions the current-device screen sends to its presenter. The presenter is typed on
 * CurrentDeviceSettingsContract as the view it drives, and CurrentDeviceSettingsPresenterImpl
 * implements these actions.
 */
package com.samsung.android.bixby.settings.main.currentdevice;

import com.samsung.android.bixby.settings.main.base.Presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions this device's settings rows send to their presenter.
 */
public interface CurrentDeviceSettingsView extends Presenter<CurrentDeviceSettingsContract> {

    void setOnDeviceDictation(boolean enabled);

    void setBixbyKeyMapping(boolean enabled);

    void setSideKeyEnabled(boolean enabled);

    void setWakeUpEnabled(boolean enabled);

    void enableDictationLanguage(String languageCode, String stubId);

    /**
     * The implementation invokes onFinished on both success and failure.
     */
    void unlinkDevice(Function0<Unit> onFinished);

    void refreshBixbyEnabled();
}
