/*
 * Handles requests after the recognizer has been prepared and before recognition or recording
 * starts, deciding for each call whether to drive the SpeechRecognizerImpl and which state to give
 * the StateChanger. A second prepare can arrive here without leaving the state, so it re-prepares
 * only when the recognizer is not already recognizing. The cancel paths end in IDLE, and only
 * cancelRecording can notify listeners.
 */
package com.samsung.android.bixby.agent.coreservice.recordingstate;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

/**
 * Handler between prepare and start. startRecognizing moves to RECOGNIZING, startRecording to
 * RECORDING (non-text input only), stop to PROCESSING, and both cancels to IDLE.
 */
class PreparingState implements StateHandler {
    private final ExtendedVoiceServiceController listener;
    private final SpeechRecognizerImpl recorder;
    private final StateChanger stateMachine;

    PreparingState(ExtendedVoiceServiceController listener, SpeechRecognizerImpl recorder, StateChanger stateMachine) {
        this.listener = listener;
        this.recorder = recorder;
        this.stateMachine = stateMachine;
    }

    @Override
    public void deliverResult(VoiceServiceController.RecognitionMode records) {
        recorder.setRecordingOption(records);
    }

    @Override
    public void stopRecording() {
        // Although it logs as unexpected, the stop is honoured: the recognizer is stopped and the
        // state always becomes PROCESSING, with no listener notification, unlike IdleState and
        // RecognizingState.
        LogModule.CoreSvc.error("PreparingState", "stopRecording() start, Unexpected State");
        recorder.stopSpeechRecognizer();
        stateMachine.setState(VoiceServiceController.RecognitionState.PROCESSING);
        LogModule.CoreSvc.info("PreparingState", "stopRecording() end");
    }

    @Override
    public void cancelProcessing(String error) {
        LogModule.CoreSvc.error("PreparingState", "cancelProcessing(), Unexpected State");
        // The recognizer is cancelled only when it is speech-active or speaking, but the state
        // returns to IDLE in every case. No listener is notified and cancelRequest is not called
        // here.
        if (recorder.isSpeechActive()|| recorder.isSpeaking()) {
            recorder.cancelSpeechRecognizer(error);
        }
        stateMachine.setState(VoiceServiceController.RecognitionState.IDLE);
        LogModule.CoreSvc.info("PreparingState", "cancelProcessing() end");
    }

    @Override
    public void prepareRecording(LegacyInputType type, boolean isServer, boolean noLocation) {
        LogModule.CoreSvc.error("PreparingState", "prepareRecording() start, Unexpected State");
        // While the recognizer is recognizing, a repeated prepare changes neither the source type
        // nor the recognizer, and the state stays PREPARING.
        if (!recorder.isRecognizing()) {
            recorder.setCoreInputSourceType(type);
            recorder.prepareSpeechRecognizer(type, isServer, noLocation);
        }
        LogModule.CoreSvc.info("PreparingState", "prepareRecording() end");
    }

    @Override
    public void startRecognizing(VoiceServiceController.EndpointMode mode, boolean detect) {
        LogModule.CoreSvc.error("PreparingState", "startRecognizing() start, Unexpected State");
        // detect is passed on to startSpeechRecognizer unchanged, and RECOGNIZING is set only
        // after the start call returns.
        recorder.startSpeechRecognizer(mode, detect);
        stateMachine.setState(VoiceServiceController.RecognitionState.RECOGNIZING);
        LogModule.CoreSvc.info("PreparingState", "startRecognizing() end");
    }

    @Override
    public void startRecording(VoiceServiceController.EndpointMode mode, boolean isServer, boolean noLocation) {
        LogModule.CoreSvc.info("PreparingState", "startRecording(" + mode.toString() + ") start");
        // For TEXT input nothing is started and the state stays PREPARING; only the two log lines
        // run.
        if (recorder.getCoreInputSourceType() != LegacyInputType.TEXT) {
            // The recognizer is prepared again with the stored source type unless it is both
            // recognizing and speech-active. This keeps the session prepared before
            // startRecordingSession.
            if (!recorder.isRecognizing() || !recorder.isSpeechActive()) {
                recorder.prepareSpeechRecognizer(recorder.getCoreInputSourceType(), isServer, noLocation);
            }
            recorder.startRecordingSession(mode);
            // RECORDING is set only after startRecordingSession returns.
            stateMachine.setState(VoiceServiceController.RecognitionState.RECORDING);
        }
        LogModule.CoreSvc.info("PreparingState", "startRecording(" + mode.toString() + ") end");
    }

    @Override
    public void onBlockedStateChanged(boolean isEmptyASR) {
        // A blocked state becomes a cancel that notifies listeners. A true empty-ASR flag gives
        // the message "Empty ASR" and false gives "Error".
        cancelRecording(true, isEmptyASR ? "Empty ASR" : "Error");
    }

    @Override
    public void cancelRecording(boolean withUserInput, String errorMessage) {
        LogModule.CoreSvc.info("PreparingState", "cancelRecording() start, notifyOnStop= " + withUserInput);
        // The recognizer is cancelled first, and listeners receive the message only when
        // withUserInput is true; the state becomes IDLE regardless. For example,
        // onBlockedStateChanged(false) cancels with "Error", tells listeners "Error" and ends in
        // IDLE.
        recorder.cancelSpeechRecognizer(errorMessage);
        if (withUserInput) {
            listener.forEachStateListener((listener) -> listener.onTextReceived(errorMessage));
        }
        stateMachine.setState(VoiceServiceController.RecognitionState.IDLE);
        LogModule.CoreSvc.info("PreparingState", "cancelRecording() end");
    }
}
