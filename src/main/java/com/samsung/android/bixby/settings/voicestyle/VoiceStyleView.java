/*
 * Callbacks a voice style presenter makes into its screen. They cover the progress, empty and
 * retry states, the style list and its updates, and style details. They also cover playback and
 * selection marks, download progress and failure, errors, and the on-device state given as a
 * VoiceStyleState.
 */
package com.samsung.android.bixby.settings.voicestyle;

import com.samsung.android.bixby.settings.base.SettingsView;

import java.util.List;

public interface VoiceStyleView extends SettingsView {

    void showLoading();

    void showEmpty();

    void showRetry();

    void hideProgress();

    void showStyleDetails(String code, String category, boolean availableOnCps, boolean fetchFromPcs);

    void showVoiceStyleList(String profile, List<VoiceStyleModel> voiceStyleModels,
            String defaultVoiceStyle);

    void showVoiceStyleUpdate(String profile, List<VoiceStyleModel> displayList,
            String selectedVoiceStyle);

    void showPlaying(String profile, String voiceStyle);

    void showSelected(String voiceStyle);

    void showDownloading();

    void showError(String errorMessage);

    void updateOnDeviceState(VoiceStyleState state);

    void showDownloadFailed(String displayName);

    void hideDownloading();

}
