/*
 * Presenter-to-screen callbacks: rebuild the whole option list, or only move the checked row.
 */
package com.samsung.android.bixby.settings.voicefeedback;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface VoiceFeedbackView extends SettingsView {

    void showSettings(int value, boolean fromFoldDevice);

    void updateSelection(int value);
}
