/*
 * Handles requests while audio is being recorded and recognition has not begun. startRecognizing
 * starts the speech recognizer with the given endpoint mode and moves to RECOGNIZING.
 * cancelRecording and blocked states cancel the recognizer, notify listeners and return to IDLE.
 * stopRecording always stops the recognizer but changes state only when nothing is speaking.
 */
package com.samsung.android.bixby.agent.coreservice.recordingstate;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

/**
 * Handler while audio is recorded before recognition starts. Prepare, start-recording and
 * cancelProcessing only log. Recognition, stop or cancel move it on.
 */
class RecordingState implements StateHandler {
    private final ExtendedVoiceServiceController listener;
    private final SpeechRecognizerImpl recorder;
    private final StateChanger stateMachine;

    RecordingState(ExtendedVoiceServiceController listener, SpeechRecognizerImpl recorder, StateChanger stateChanger) {
        this.listener = listener;
        this.recorder = recorder;
        this.stateMachine = stateChanger;
    }

    @Override
    public void deliverResult(VoiceServiceController.RecognitionMode records) {
        recorder.setRecordingOption(records);
    }

    @Override
    public void stopRecording() {
        LogModule.CoreSvc.info("RecordingState", "stopRecording() start");
        // IDLE is set before the recognizer stops, and only when it is not speaking; while
        // speaking, the state stays RECORDING after the stop call.
        if (!recorder.isSpeaking()) {
            stateMachine.setState(VoiceServiceController.RecognitionState.IDLE);
        }
        recorder.stopSpeechRecognizer();
        LogModule.CoreSvc.info("RecordingState", "stopRecording() end");
    }

    @Override
    public void cancelProcessing(String error) {
        // A processing cancel is ignored here. Only cancelRecording or a blocked state leaves
        // this state through cancel.
        LogModule.CoreSvc.error("RecordingState", "cancelProcessing(), Unexpected State");
    }

    @Override
    public void prepareRecording(LegacyInputType type, boolean isserver, boolean noLocation) {
        LogModule.CoreSvc.error("RecordingState", "prepareRecording(), Unexpected State");
    }

    @Override
    public void startRecognizing(VoiceServiceController.EndpointMode mode, boolean detect) {
        LogModule.CoreSvc.info("RecordingState", "startRecognizing() start " + mode);
        // detect is passed on unchanged, and RECOGNIZING is set only after the start call returns.
        recorder.startSpeechRecognizer(mode, detect);
        stateMachine.setState(VoiceServiceController.RecognitionState.RECOGNIZING);
        LogModule.CoreSvc.info("RecordingState", "startRecognizing() end");
    }

    @Override
    public void startRecording(VoiceServiceController.EndpointMode mode, boolean isServer, boolean noLocation) {
        // Logs only; mode.toString() throws NullPointerException when mode is null.
        LogModule.CoreSvc.error("RecordingState", "startRecording(" + mode.toString() + ", Unexpected State");
    }

    @Override
    public void onBlockedStateChanged(boolean isEmptyASR) {
        // The empty-ASR flag picks "Empty ASR" or "Error"; the true notify flag makes no
        // difference, since cancelRecording here always notifies.
        cancelRecording(true, isEmptyASR ? "Empty ASR" : "Error");
    }

    @Override
    public void cancelRecording(boolean notifyOnStop, String errorMessage) {
        LogModule.CoreSvc.info("RecordingState", "cancelRecording() start");
        // The state goes to IDLE before the recognizer is cancelled, and listeners then always
        // receive errorMessage whatever notifyOnStop is.
        stateMachine.setState(VoiceServiceController.RecognitionState.IDLE);
        recorder.cancelSpeechRecognizer(errorMessage);
        listener.forEachStateListener(listener -> listener.onTextReceived(errorMessage));
        LogModule.CoreSvc.info("RecordingState", "cancelRecording() end");
    }
}
