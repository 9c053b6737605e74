/*
 * Answers lock-screen voice questions from two sources. Global settings flags and speaker
 * verification back the enabled checks. Two display counters are kept in a private
 * SharedPreferences file. startListening and stopListening each raise one counter up to its cap,
 * and isBusy and isSupported report whether that counter is still below the cap, which limits how
 * often each message shows.
 */
package com.samsung.android.bixby.agent.conversation.data.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.conversation.data.provider.VoiceAssistState;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;

public class UnlockMessagePreferences implements VoiceAssistState {

    /**
     * Once a counter reaches its cap, the matching check returns false for good, because further
     * increments leave the counter at the cap.
     */
    private static final int MAX_DISPLAY_COUNT_FOR_AOM_WAKEUP_MESSAGE = 4;
    private static final int MAX_DISPLAY_COUNT_FOR_PERSONAL_RESULT_MESSAGE = 2;

    private static final String PREFS_AOM_NAME = "additional_unlock_message";
    private static final String KEY_AOM_WAKEUP_MESSAGE_DISPLAY_COUNT = "aom_wakeup_message_display_count";
    private static final String KEY_PERSONAL_RESULT_MESSAGE_DISPLAY_COUNT = "personal_results_message_display_count";

    private final SharedPreferences preferences;

    public UnlockMessagePreferences(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_AOM_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isVoiceEnabled() {
        return SettingsDataManager.getBooleanPreference("settings_allow_on_lock_screen");
    }

    @Override
    public void startListening() {
        SharedPreferences.Editor editor = preferences.edit();
        int count = preferences.getInt(KEY_AOM_WAKEUP_MESSAGE_DISPLAY_COUNT, 0);
        // A missing key reads as 0, so five calls store 1, 2, 3, 4, 4, and isBusy becomes false
        // after the fourth.
        editor.putInt(KEY_AOM_WAKEUP_MESSAGE_DISPLAY_COUNT,
                Math.min(count + 1, MAX_DISPLAY_COUNT_FOR_AOM_WAKEUP_MESSAGE));
        editor.apply();
    }

    @Override
    public void stopListening() {
        SharedPreferences.Editor editor = preferences.edit();
        int count = preferences.getInt(KEY_PERSONAL_RESULT_MESSAGE_DISPLAY_COUNT, 0);
        // Same capped pattern with a cap of 2: after two calls, isSupported returns false.
        editor.putInt(KEY_PERSONAL_RESULT_MESSAGE_DISPLAY_COUNT,
                Math.min(count + 1, MAX_DISPLAY_COUNT_FOR_PERSONAL_RESULT_MESSAGE));
        editor.apply();
    }

    @Override
    public boolean isBusy() {
        int count = preferences.getInt(KEY_AOM_WAKEUP_MESSAGE_DISPLAY_COUNT, 0);
        return count < MAX_DISPLAY_COUNT_FOR_AOM_WAKEUP_MESSAGE;
    }

    @Override
    public boolean isSupported() {
        int count = preferences.getInt(KEY_PERSONAL_RESULT_MESSAGE_DISPLAY_COUNT, 0);
        return count < MAX_DISPLAY_COUNT_FOR_PERSONAL_RESULT_MESSAGE;
    }

    @Override
    public boolean isActive() {
        return SettingsDataManager.getBooleanPreference("settings_personal_results");
    }

    @Override
    public boolean isAvailable(Context context) {
        return WakeUpSettingUtil.isSpeakerVerifyEnabled(context);
    }

}
