/*
 * Turns a wakeup notification into voice-session actions on a SessionHost. handleWakeup first runs
 * its checks synchronously: tracking, visibility and launch restriction. It then calls
 * prepareLaunch and posts the rest through sessionHost.post. In the posted task, speech parameters
 * are applied and the state decides between starting wakeup input, announcing verification and
 * cancelling listening. handlePreIntent posts a lighter step that only sets the input method and
 * prepares normal recognition.
 */
package com.samsung.android.bixby.agent.inputhandler;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.config2.WakeupUtils;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.session.VoiceEvent;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

public class WakeUpHandler {

    public WakeUpHandler() {}

    public void handleWakeup(Context context, int wakeupState, SpeechParameters params, boolean hasMdw,
                             SessionHost sessionHost, boolean hasTimer) {
        LogModule.CoreSvc.info("WakeUpHandler", "onWakeup()");
        // States 0 and -1 both start a session, but only 0 also passes the visibility and
        // launch-restriction gates and posts WAKEUP_DETECTED; 1 and 2 follow an earlier start.
        final boolean isStart = wakeupState == 0 || wakeupState == -1;

        if (isStart) {
            BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());
        }

        if (wakeupState == 0) {
            // ACTIVATION_START was already tracked above, so a state-0 wakeup ignored here is
            // still recorded.
            if (sessionHost.isReleased() || sessionHost.isSessionVisible()) {
                LogModule.CoreSvc.info("WakeUpHandler", "Ignore Wakeup Event while it is recording UI state");
                return;
            }

            // A non-null bundle means launch is restricted; it goes to showLaunchRestriction and
            // nothing is prepared or posted.
            Bundle extras = sessionHost.checkLaunchRestriction(1);
            if (extras != null) {
                sessionHost.showLaunchRestriction(extras);
                return;
            }
        }

        // Every state not rejected above reaches this point, including 1, 2 and invalid values, so
        // they all get prepareLaunch and the posted task.
        sessionHost.prepareLaunch();
        sessionHost.post(() -> {
            boolean isAECRequired = false;

            // Parameters are applied before the state is examined, so even an invalid state
            // updates them; without params the AEC flag stays false.
            if (params != null) {
                sessionHost.getVoiceServiceController().setSpeechParameters(params);
                isAECRequired = params.getWakeupBoolean("isAEC", false);
            }

            LogModule.CoreSvc.info("WakeUpHandler", "WakeupState : " + wakeupState);
            if (isStart) {

                if (wakeupState == 0) {
                    VoiceEvent vE = new VoiceEvent("", VoiceEvent.Phase.WAKEUP_DETECTED, true);
                    DefaultEventBus.getInstance().postEvent("TYPE_ASR", vE);
                }

                sessionHost.getVoiceServiceController().setMdw(hasMdw);
                sessionHost.getVoiceServiceController().setInputMethod(InputMethodType.WAKEUP);
                BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, InputMethodType.WAKEUP.name());

                sessionHost.getVoiceServiceController().startInput();

                // The AEC flag from params becomes the voice-enabled setting before the session
                // starts with endpoint detection.
                sessionHost.getSessionController().setVoiceEnabled(isAECRequired);
                sessionHost.getSessionController().startWithInput(LegacyInputType.WAKEUP,
                        VoiceServiceController.EndpointMode.ENDPOINT_DETECTION);
            } else {
                if (wakeupState == 1) {
                    VoiceEvent vE = new VoiceEvent("", VoiceEvent.Phase.WAKEUP_VERIFIED, true);
                    DefaultEventBus.getInstance().postEvent("TYPE_ASR", vE);
                } else if (wakeupState == 2) {
                    // State 2 cancels the listening begun by the earlier start, passing hasTimer
                    // through.
                    sessionHost.getSessionController().cancelListening("Loser After Mdw Competition", hasTimer);

                    WakeupUtils.restartTormeVan();
                } else {
                    LogModule.CoreSvc.error("WakeUpHandler", "Invalid Wakeup State : " + wakeupState);
                }
            }
        });
    }

    public void handlePreIntent(SessionHost sessionHost) {
        LogModule.CoreSvc.info("WakeUpHandler", "handlePreIntent()");

        sessionHost.post(() -> {
            sessionHost.getVoiceServiceController().setInputMethod(InputMethodType.WAKEUP);
            sessionHost.getSessionController().prepareRecognition(VoiceServiceController.RecognitionMode.NORMAL);
        });
    }
}
