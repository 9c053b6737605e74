/*
 * View operations the on-device mode presenter drives: switch states for on-device, voice and
 * update, language download status, voice locale text, and a confirmation dialog whose listener
 * the presenter supplies.
 */
package com.samsung.android.bixby.settings.ondevicebixby;

import android.content.DialogInterface;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface OnDeviceModeViewContract extends SettingsView {
    void setVoiceEnabled(boolean enabled);

    void showVoiceLocale(String locale, String voiceStyle, boolean regionLabel);

    void setUpdateEnabled(boolean enabled);

    void setOnDeviceEnabled(boolean enabled);

    void showConfirmDialog(DialogInterface.OnClickListener listener);

    void setLanguageDownloaded(boolean downloaded);
}
