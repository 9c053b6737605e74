/*
 * Answers UnlockPhone with a snapshot of lock and voice-unlock status: whether the keyguard is
 * secure and locked, from KeyguardManager, and the wakeup flag and wakeup state from
 * WakeupPhraseHelper. It fills an UnlockPhoneResult with those values, then asks
 * CoreServiceController to run a lambda with the current input type, which records whether the
 * session was started by voice wakeup and only then sends the Gson result. The callback therefore
 * fires only if runWithCoreService invokes the lambda.
 */
package com.samsung.android.bixby.agent.app.action;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.app.capsule.response.UnlockPhoneResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.WakeupPhraseHelper;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.assistanthome.coreservice.CoreServiceController;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

public class UnlockPhoneActionHandler extends CpActionHandler {

    @Override
    public void executeAction(Context context, String action, Bundle bundle,
            ResultCallback callback) {
        LogModule.Common.info("UnlockPhoneActionHandler", "executeAction [" + action + "]");
        Gson serializer = new Gson();

        if ("UnlockPhone".equals(action)) {
            LogModule.Common.info("UnlockPhoneActionHandler", "ACTION_UNLOCK_PHONE");
            // getSystemService may return null, which the next two lines turn into false for both
            // keyguard flags instead of throwing.
            KeyguardManager keyguardManager = (KeyguardManager) context
                    .getSystemService(Context.KEYGUARD_SERVICE);

            boolean isKeyguardSecure = keyguardManager != null && keyguardManager.isKeyguardSecure();
            boolean isKeyguardLocked = keyguardManager != null && keyguardManager.isKeyguardLocked();
            // The enabled flag and the supported state come from two different WakeupPhraseHelper
            // checks and are reported separately.
            boolean isVoiceUnlockEnabled = WakeupPhraseHelper.isWakeupFlagSet();
            boolean isVoiceUnlockSupported = WakeupPhraseHelper.isWakeupStateOn();

            LogModule.Common
                    .info("UnlockPhoneActionHandler", "isKeyguardSecure :: " + isKeyguardSecure);
            LogModule.Common
                    .info("UnlockPhoneActionHandler", "isKeyguardLocked :: " + isKeyguardLocked);
            LogModule.Common.info("UnlockPhoneActionHandler",
                    "isVoiceUnlockEnabled :: " + isVoiceUnlockEnabled);
            LogModule.Common.info("UnlockPhoneActionHandler",
                    "isVoiceUnlockSupported :: " + isVoiceUnlockSupported);

            // All fields except the wakeup-by-voice flag are set here, before the core service is
            // reached.
            UnlockPhoneResult unlockPhoneResult = new UnlockPhoneResult();
            unlockPhoneResult.setState("Success");
            unlockPhoneResult
                    .setKeyguardSecure(isKeyguardSecure);
            unlockPhoneResult
                    .setKeyguardLocked(isKeyguardLocked);
            unlockPhoneResult
                    .setVoiceUnlockEnabled(isVoiceUnlockEnabled);
            unlockPhoneResult
                    .setVoiceUnlockSupported(isVoiceUnlockSupported);

            CoreServiceController.getInstance().runWithCoreService(
                    (inputType) -> {
                        // A WAKEUP input type gives true; any other type, including null, gives
                        // false.
                        boolean isWakeUpByVoice = (inputType == InputMethodType.WAKEUP);
                        LogModule.Common
                                .info("UnlockPhoneActionHandler",
                                        "isWakeUpByVoice :: " + isWakeUpByVoice);
                        LogModule.Common
                                .info("UnlockPhoneActionHandler",
                                        "WakeUpType :: " + String.valueOf(inputType));

                        unlockPhoneResult
                                .setWakeUpByVoice(isWakeUpByVoice);

                        // callback is used without a null check, so it must be non-null for this
                        // action.
                        callback.onResult(serializer.toJson(unlockPhoneResult));
                    }
            );
        }
    }
}
