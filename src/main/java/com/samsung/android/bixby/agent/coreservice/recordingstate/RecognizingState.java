/*
 * Handles requests while the speech recognizer is actively recognizing. Stop and cancel end
 * recognition and send listeners a text result. The machine moves to PROCESSING only when a
 * speaking, pending recording can be finished, and to IDLE otherwise. A new prepare cancels the
 * running recognition with "New Request" and prepares again, while unexpected start calls drop
 * straight to IDLE without touching the recognizer.
 */
package com.samsung.android.bixby.agent.coreservice.recordingstate;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

/**
 * Handler while speech is being recognized. Every request except prepareRecording leads to
 * PROCESSING or IDLE.
 */
public class RecognizingState implements StateHandler {
    private final ExtendedVoiceServiceController listener;
    private final SpeechRecognizerImpl recorder;
    private final StateChanger stateMachine;

    RecognizingState(ExtendedVoiceServiceController listener, SpeechRecognizerImpl recorder, StateChanger stateMachine) {
        this.listener = listener;
        this.recorder = recorder;
        this.stateMachine = stateMachine;
    }

    @Override
    public void deliverResult(VoiceServiceController.RecognitionMode records) {
        // Sets the mode without any state check, exactly as the other handlers do.
        recorder.setRecordingOption(records);
    }

    @Override
    public void stopRecording() {
        LogModule.CoreSvc.info("RecognizingState", "stopRecording() start");
        // Both checks must hold: speaking and pending gives listeners "Normal Done" and
        // PROCESSING. If either is false, listeners get "Recording Failure" and the state is IDLE.
        // The recognizer is stopped in both branches.
        if (recorder.isSpeaking() && recorder.isRecordingPending()) {
            recorder.stopSpeechRecognizer();
            listener.forEachStateListener(listener -> listener.onTextReceived("Normal Done"));
            stateMachine.setState(VoiceServiceController.RecognitionState.PROCESSING);
        } else {
            recorder.stopSpeechRecognizer();
            listener.forEachStateListener(listener -> listener.onTextReceived("Recording Failure"));
            stateMachine.setState(VoiceServiceController.RecognitionState.IDLE);
        }
        LogModule.CoreSvc.info("RecognizingState", "stopRecording() end");
    }

    @Override
    public void cancelProcessing(String error) {
        LogModule.CoreSvc.info("RecognizingState", "cancelProcessing() start");
        // IDLE is set first. Then the recognizer is cancelled, cancelRequest gets the error and
        // listeners receive it as text, in that order.
        stateMachine.setState(VoiceServiceController.RecognitionState.IDLE);
        recorder.cancelSpeechRecognizer(error);
        listener.cancelRequest(error);
        listener.forEachStateListener(listener -> listener.onTextReceived(error));
        LogModule.CoreSvc.info("RecognizingState", "cancelProcessing() end");
    }

    @Override
    public void prepareRecording(LegacyInputType type, boolean isServer, boolean noLocation) {
        LogModule.CoreSvc.error("RecognizingState", "prepareRecording() start, Unexpected State");
        // Unlike PreparingState, which ignores a prepare while recognizing, this cancels the
        // running recognition with "New Request" before storing the new type and preparing, and
        // the state returns to PREPARING.
        recorder.cancelSpeechRecognizer("New Request");
        recorder.setCoreInputSourceType(type);
        recorder.prepareSpeechRecognizer(type, isServer, noLocation);
        stateMachine.setState(VoiceServiceController.RecognitionState.PREPARING);
        LogModule.CoreSvc.info("RecognizingState", "prepareRecording() end, Unexpected State");
    }

    @Override
    public void startRecognizing(VoiceServiceController.EndpointMode mode, boolean detect) {
        LogModule.CoreSvc.error("RecognizingState", "startRecognizing(" + mode.toString() + "), Unexpected State");
        // Only the state changes to IDLE; the recognizer is neither stopped nor cancelled.
        stateMachine.setState(VoiceServiceController.RecognitionState.IDLE);
    }

    @Override
    public void startRecording(VoiceServiceController.EndpointMode mode, boolean isServer, boolean noLocation) {
        LogModule.CoreSvc.error("RecognizingState", "prepareRecording(" + mode.toString() + "), Unexpected State");
        // Same effect as startRecognizing here: it logs and sets IDLE without touching the
        // recognizer.
        stateMachine.setState(VoiceServiceController.RecognitionState.IDLE);
    }

    @Override
    public void onBlockedStateChanged(boolean isEmptyASR) {
        LogModule.CoreSvc.info("RecognizingState", "onError()");
        // Listeners are always notified, because cancelRecording in this class notifies whatever
        // its flag is.
        cancelRecording(true, isEmptyASR ? "Empty ASR" : "Error");
    }

    @Override
    public void cancelRecording(boolean notifyOnStop, String errorMessage) {
        LogModule.CoreSvc.error("RecognizingState", "cancelRecording() start");
        // notifyOnStop does not gate the listener call here, unlike PreparingState. State is set
        // to IDLE, the recognizer is cancelled, and listeners then receive errorMessage.
        stateMachine.setState(VoiceServiceController.RecognitionState.IDLE);
        recorder.cancelSpeechRecognizer(errorMessage);
        listener.forEachStateListener(listener -> listener.onTextReceived(errorMessage));
        LogModule.CoreSvc.info("RecognizingState", "cancelRecording() end");
    }
}
