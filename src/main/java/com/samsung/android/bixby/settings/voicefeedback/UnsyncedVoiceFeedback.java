package com.samsung.android.bixby.settings.voicefeedback;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

/**
 * This device's own voice feedback choice, kept in the local "voice_feedback_enable" setting
 * until it is synced to the server.
 */
public final class UnsyncedVoiceFeedback {

    private UnsyncedVoiceFeedback() {
    }

    public static void setVoiceFeedbackValue(int value) {
        SettingsDataManager.setIntValue("voice_feedback_enable", value);
    }

    public static int getVoiceFeedback(Context context) {
        return SettingsDataManager.getIntPreference(context, "voice_feedback_enable");
    }
}
