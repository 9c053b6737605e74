/*
 * Presenter actions for voice feedback: load the current value, or apply a newly chosen one.
 */
package com.samsung.android.bixby.settings.voicefeedback;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface VoiceFeedbackPresenter extends SettingsPresenter<VoiceFeedbackView> {

    void selectVoiceFeedback(int value);

    void loadSettings();
}
