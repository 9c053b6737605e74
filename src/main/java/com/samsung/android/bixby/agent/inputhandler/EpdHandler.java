/*
 * Starts endpoint-detected recognition for a launch request. onEpdStart runs the restriction gates
 * and then posts applyEpdStart. applyEpdStart sets the timeout and picks the input method and
 * legacy input source from the service code and the follow-up flag. launchByKeyCode records the
 * input method only for non-follow-up launches with other service codes. Every path ends with the
 * same four session controller calls using ENDPOINT_DETECTION.
 */
package com.samsung.android.bixby.agent.inputhandler;

import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

public class EpdHandler {
    public void onEpdStart(boolean followUp, int service, int endPointDelay, SessionHost sh) {
        LogModule.CoreSvc.info("EpdHandler", "onEpdStart()");
        // A blocked launch shows its restriction bundle; a restricted or released host returns
        // with no UI.
        Bundle b = sh.checkLaunchRestriction(1);
        if (b != null) {
            sh.showLaunchRestriction(b);
            return;
        }

        if (sh.isLaunchRestricted() || sh.isReleased()) {
            return;
        }
        // The arguments are captured and the session work runs later through the host.
        sh.post(() -> applyEpdStart(sh, endPointDelay, service, followUp));
    }

    private void applyEpdStart(SessionHost sh, int endPointDelay, int service, boolean followUp) {
        SessionController sc = sh.getSessionController();
        // The delay is forwarded unchanged, including zero or negative values.
        sh.getVoiceServiceController().setTimeout(endPointDelay);
        LegacyInputType coreInputType;
        if (service == 7) {
            // launched by the home key
            sh.getVoiceServiceController().setInputMethod(InputMethodType.HOME_KEY);
            coreInputType = LegacyInputType.BUILTIN_MIC;
            sc.setLaunchKeyCode(3);
            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, InputMethodType.BUILTIN_MIC.name());
        } else if (service == 9) {
            // SQE test launch
            sh.getVoiceServiceController().setInputMethod(InputMethodType.EARPHONE);
            coreInputType = LegacyInputType.BUILTIN_MIC;
            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "SQE_TEST");
        } else {
            // On a follow-up the previous input method is kept. Only the recording source changes:
            // a prior BLUETOOTH launch, for example, records from BUILTIN_MIC while the method
            // stays BLUETOOTH.
            InputMethodType originalInputType = sh.getVoiceServiceController().getInputMethod();
            coreInputType = sh.getVoiceServiceController().getLegacyInputType();
            if (followUp) {
                // converts previous inputType before launching followUp
                if (originalInputType == InputMethodType.WAKEUP || originalInputType == InputMethodType.BLUETOOTH || originalInputType == InputMethodType.EARPHONE) {
                    LogModule.CoreSvc.info("EpdHandler", "change CoreInputSourceType to BUILTIN_MIC; previous: " + coreInputType + ", " + originalInputType);
                    coreInputType = LegacyInputType.BUILTIN_MIC;
                }
                BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "FOLLOWUP");
            } else {
                // A non-follow-up launch always records from BUILTIN_MIC, whatever method
                // launchByKeyCode chose.
                launchByKeyCode(service, sh);
                coreInputType = LegacyInputType.BUILTIN_MIC;
                BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());
            }
        }
        // Touch is re-enabled first, then source, endpoint mode and start are set in that order.
        // followUp is passed as the re-recording flag and the speech-recognizer flag is always
        // false.
        sc.setIgnoreTouch(false);
        sc.setInputSource(coreInputType, followUp, false);
        sc.setEndpointMode(VoiceServiceController.EndpointMode.ENDPOINT_DETECTION, followUp, false);
        sc.startRecognition(VoiceServiceController.EndpointMode.ENDPOINT_DETECTION, followUp, false);
    }

    /**
     * Only 13 and 14 have their own methods; any other code, such as 5, is recorded as BIXBY_ICON.
     * Codes 7 and 9 never reach here.
     */
    private void launchByKeyCode(int service, SessionHost sh) {
        switch (service) {
            case 13:
                sh.getVoiceServiceController().setInputMethod(InputMethodType.APP_ICON);
                BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, InputMethodType.APP_ICON.name());
                break;
            case 14:
                sh.getVoiceServiceController().setInputMethod(InputMethodType.ONBOARDING);
                BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, InputMethodType.ONBOARDING.name());
                break;
            default:
                sh.getVoiceServiceController().setInputMethod(InputMethodType.BIXBY_ICON);
                BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, InputMethodType.BIXBY_ICON.name());
                break;
        }
    }
}
