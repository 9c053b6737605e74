/*
 * Serves two actions. One reads four wake-up settings into a result and returns it as JSON; the
 * other starts the voice-recording settings screen and returns a bare success result. Any other
 * action is ignored, and a null callback only suppresses the answer, not the work.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.app.capsule.response.TormeVanResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

/**
 * "GetWakeupData" answers the voice wake-up state; "StartVoiceAccuracy" opens the screen that
 * records the wake-up voice again.
 */
public class WakeupDataActionHandler extends CpActionHandler {
    private static final String TAG = "WakeupDataActionHandler";

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResultCallback callback) {
        LogModule.Common.info(TAG, "executeAction [" + action + "]");

        if ("GetWakeupData".equals(action)) {
            TormeVanResult result = new TormeVanResult();
            // Each flag is read at call time, so the answer shows the current state: wake-up
            // enabled for the user, enrollment available, enrollment complete and speaker
            // verification on.
            result.setWakeUpEnabled(WakeUpSettingUtil.isWakeUpEnabledForUser(context));
            result.setVoiceEnrollmentSupported(WakeUpSettingUtil.isEnrollAvailable(context));
            result.setVoiceEnrolled(WakeUpSettingUtil.isEnrollComplete(context));
            result.setVoiceMatchEnabled(WakeUpSettingUtil.isSpeakerVerifyEnabled(context));
            result.setState("Success");
            if (callback != null) {
                callback.onResult(new Gson().toJson(result));
            }
        } else if ("StartVoiceAccuracy".equals(action)) {
            // The screen is started by intent action, and the success answer is sent without
            // waiting for it.
            LaunchUtils.startActivity(context, new Intent("com.samsung.android.bixby.settings.SETTINGS_RECORD_VOICE_WAKEUP"));
            TormeVanResult result = new TormeVanResult();
            result.setState("Success");
            if (callback != null) {
                callback.onResult(new Gson().toJson(result));
            }
        }
    }
}
