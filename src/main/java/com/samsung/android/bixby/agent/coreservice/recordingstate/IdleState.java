/*
 * Handles requests that reach the recognition state machine while it is idle. Each method works on
 * the SpeechRecognizerImpl and reports state moves through the StateChanger, and the
 * ExtendedVoiceServiceController receives cancel requests and text notifications for its state
 * listeners. prepareRecording stores the input source type before preparing, so later handlers
 * that read getCoreInputSourceType see the new value.
 */
package com.samsung.android.bixby.agent.coreservice.recordingstate;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

/**
 * Handler for the IDLE state. Most requests here only log "Unexpected State". prepareRecording is
 * the only method that always moves the machine on, to PREPARING.
 */
class IdleState implements StateHandler {
    /**
     * The handler keeps no state of its own; every branch below reads the recognizer instead.
     */
    private final ExtendedVoiceServiceController listener;
    private final SpeechRecognizerImpl recorder;
    private final StateChanger stateMachine;

    IdleState(ExtendedVoiceServiceController listener, SpeechRecognizerImpl recorder, StateChanger stateMachine) {
        this.listener = listener;
        this.recorder = recorder;
        this.stateMachine = stateMachine;
    }

    @Override
    public void deliverResult(VoiceServiceController.RecognitionMode records) {
        // The mode goes straight to the recognizer with no state check, as it does in
        // PreparingState, ProcessingState, RecognizingState and RecordingState.
        recorder.setRecordingOption(records);
    }

    @Override
    public void stopRecording() {
        LogModule.CoreSvc.error("IdleState", "stopRecording(), Unexpected State");
        // The stop is acted on only while the recognizer still reports speaking. In that case it
        // is stopped, listeners get "Normal Done" and the state becomes PROCESSING; otherwise the
        // call only logs and the state stays IDLE.
        if (recorder.isSpeaking()) {
            recorder.stopSpeechRecognizer();
            listener.forEachStateListener((listener) -> listener.onTextReceived("Normal Done"));
            stateMachine.setState(VoiceServiceController.RecognitionState.PROCESSING);
        }
    }

    @Override
    public void cancelProcessing(String error) {
        LogModule.CoreSvc.error("IdleState", "cancelProcessing(), Unexpected State");
        // The controller's cancelRequest receives the error even though nothing is recognizing,
        // and the state is left unchanged.
        listener.cancelRequest(error);
    }

    @Override
    public void prepareRecording(LegacyInputType type, boolean isServer, boolean noLocation) {
        LogModule.CoreSvc.info("IdleState", "prepareRecording() start");
        // The source type is set before preparing, so PreparingState.startRecording and this
        // class's cancelRecording read the new type later.
        recorder.setCoreInputSourceType(type);
        recorder.prepareSpeechRecognizer(type, isServer, noLocation);
        stateMachine.setState(VoiceServiceController.RecognitionState.PREPARING);
        LogModule.CoreSvc.info("IdleState", "prepareRecording() end");
    }

    @Override
    public void startRecognizing(VoiceServiceController.EndpointMode mode, boolean detect) {
        // Logs only, with no state change; mode.toString() throws NullPointerException when mode
        // is null.
        LogModule.CoreSvc.error("IdleState", "startRecognizing(), Unexpected State");
        LogModule.CoreSvc.info("IdleState", "startRecognizing(" + mode.toString() + ") end");
    }

    @Override
    public void startRecording(VoiceServiceController.EndpointMode mode, boolean isServer, boolean noLocation) {
        LogModule.CoreSvc.error("IdleState", "startRecording(" + mode.toString() + "), Unexpected State");
        LogModule.CoreSvc.info("IdleState", "startRecording(" + mode.toString() + ") end");
    }

    @Override
    public void onBlockedStateChanged(boolean isEmptyASR) {
        // In idle a blocked-state change only logs, whereas the other handlers cancel.
        LogModule.CoreSvc.info("IdleState", "onError(), Nothing to do in IdleState");
    }

    @Override
    public void cancelRecording(boolean byUser, String message) {
        LogModule.CoreSvc.error("IdleState", "cancelRecording() start");
        // For TEXT input the voice session controller is finished instead of cancelling the
        // recognizer; the state stays IDLE in both branches.
        if (recorder.getCoreInputSourceType() == LegacyInputType.TEXT) {
            listener.getVoiceSessionController().finish();
        } else {
            recorder.cancelSpeechRecognizer(message);
        }
    }
}
