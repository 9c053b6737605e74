/*
 * Presenter actions for the voice style screen: loading or refreshing styles, setting or selecting
 * one, stopping playback, and starting or cancelling a download.
 */
package com.samsung.android.bixby.settings.voicestyle;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface VoiceStylePresenterContract extends SettingsPresenter<VoiceStyleView> {

    void loadVoiceStyles();

    void refreshStyles();

    void setVoiceStyle(String voiceStyle, boolean fetchFromPCS);

    void selectVoiceStyle(String voiceStyle);

    void stopPlayback();

    void startDownload();

    void cancelDownload();
}
