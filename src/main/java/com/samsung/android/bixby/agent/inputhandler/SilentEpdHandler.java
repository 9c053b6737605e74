/*
 * Restarts or extends recognition inside a running session, chosen by recognition mode. NORMAL and
 * CANCEL post a restart with ENDPOINT_DETECTION or NORMAL endpointing. FORCE_RECORDING instead
 * lengthens the current timeout by the time since the last restart. silentMode keeps the last
 * requested mode until stopListeningAsync clears it. lastStartTime is written by the restarts and
 * read by force recording.
 */
package com.samsung.android.bixby.agent.inputhandler;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import java.util.Optional;

public class SilentEpdHandler {
    private VoiceServiceController.RecognitionMode silentMode;
    private SessionHost sessionHost;
    /**
     * Written only by the NORMAL and CANCEL paths.
     */
    private long lastStartTime;

    public SilentEpdHandler(SessionHost sh) {
        this.sessionHost = sh;
    }

    public VoiceServiceController.RecognitionMode getSilentRecordingMode() {
        LogModule.CoreSvc.info("SilentEpdHandler", "getSilentRecordingMode() : " + silentMode);
        return silentMode;
    }

    private void handleCancelMode(int endPointDelay) {
        LogModule.CoreSvc.info("SilentEpdHandler", "handleCancelMode");
        lastStartTime = System.currentTimeMillis();
        runSilentMode(endPointDelay, VoiceServiceController.EndpointMode.NORMAL, VoiceServiceController.RecognitionMode.CANCEL);
    }

    private void handleForceRecordingMode() {
        LogModule.CoreSvc.info("SilentEpdHandler", "handleForceRecordingMode");
        // For example, a restart 3000 ms before this call gives setTimeout(8000). It is applied
        // directly, not posted.
        long ttsPlayedTime = System.currentTimeMillis() - lastStartTime;
        VoiceServiceController vsc = sessionHost.getVoiceServiceController();
        // getVoiceSessionController must not return null; Optional.of throws NullPointerException on null.
        Optional.of(vsc.getVoiceSessionController()).ifPresent(vs -> {
            LogModule.CoreSvc.info("SilentEpdHandler", "ttsPlayedTime : " + ttsPlayedTime);
            vsc.setTimeout((int) ttsPlayedTime + 5000);
            vs.setRecognitionMode(VoiceServiceController.RecognitionMode.FORCE_RECORDING);
        });
    }

    private void handleNormalMode(int endPointDelay) {
        LogModule.CoreSvc.info("SilentEpdHandler", "handleNormalMode");
        lastStartTime = System.currentTimeMillis();
        runSilentMode(endPointDelay, VoiceServiceController.EndpointMode.ENDPOINT_DETECTION, VoiceServiceController.RecognitionMode.NORMAL);
    }

    private void runSilentMode(int endPointDelay, VoiceServiceController.EndpointMode em, VoiceServiceController.RecognitionMode rm) {
        sessionHost.post(() -> applySilentRecording(endPointDelay, rm, em));
    }

    private void applySilentRecording(int endPointDelay, VoiceServiceController.RecognitionMode recognitionMode, VoiceServiceController.EndpointMode em) {
        VoiceServiceController vsc = sessionHost.getVoiceServiceController();
        // A delay of 0 or -1 becomes 600000; 4000 is kept as is.
        vsc.setTimeout(endPointDelay <= 0 ? 600000 : endPointDelay);
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, vsc.getInputMethod().name());

        // Without a session controller, the timeout and tracking still apply but recognition is
        // not restarted.
        Optional.ofNullable(sessionHost.getSessionController()).ifPresent(sc -> {
            sc.prepareRecognition(recognitionMode);
            LegacyInputType inputType = vsc.getLegacyInputType();
            // A WAKEUP launch restarts from BUILTIN_MIC; other methods keep their current legacy
            // source.
            inputType = (vsc.getInputMethod() == InputMethodType.WAKEUP) ? LegacyInputType.BUILTIN_MIC : inputType;

            // Both flags are true, marking a re-recording that ignores the speech recognizer.
            sc.setRecognitionMode(recognitionMode);
            sc.setInputSource(inputType, true, true);
            sc.setEndpointMode(em, true, true);
            sc.startRecognition(em, true, true);
        });
    }

    public void handleMode(int endPointMode, VoiceServiceController.RecognitionMode recognitionMode) {
        LogModule.CoreSvc.info("SilentEpdHandler", "handle() : " + recognitionMode);
        // Stored before the host check and for unhandled modes, so the getter reports it even when
        // nothing ran.
        silentMode = recognitionMode;
        if (sessionHost == null) {
            return;
        }

        switch (recognitionMode) {
            case FORCE_RECORDING: {
                handleForceRecordingMode();
                break;
            }

            case NORMAL: {
                handleNormalMode(endPointMode);
                break;
            }

            case CANCEL: {
                handleCancelMode(endPointMode);
                break;
            }
            default:
                break;
        }
    }

    public void stopListeningAsync(String reason) {
        sessionHost.post(
                ()->stopListeningNow(reason)
        );
    }

    private void stopListeningNow(String reason) {
        LogModule.CoreSvc.info("SilentEpdHandler", "stopListening");
        sessionHost.getSessionController().stopListening(reason);
        // The cleared mode is also pushed to the session controller as null.
        silentMode = null;
        sessionHost.getSessionController().setRecognitionMode(silentMode);
    }
}
