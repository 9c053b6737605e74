/*
 * Handles requests once recording has stopped and the result is being processed. The private
 * helper abortWith either cancels a still-speaking recognizer or releases audio focus, and
 * cancelProcessing, prepareRecording and cancelRecording reuse it. A new prepare or start tears
 * down the current recognition and moves on directly, so a session can restart without first
 * returning to IDLE.
 */
package com.samsung.android.bixby.agent.coreservice.recordingstate;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.audio2.AudioFocusHelper;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

class ProcessingState implements StateHandler {
    private final ExtendedVoiceServiceController listener;
    private final SpeechRecognizerImpl recorder;
    private final StateChanger stateMachine;

    ProcessingState(ExtendedVoiceServiceController listener, SpeechRecognizerImpl recorder, StateChanger stateChanger) {
        this.listener = listener;
        this.recorder = recorder;
        this.stateMachine = stateChanger;
    }

    /**
     * Exactly one clean-up runs: cancel the recognizer with the message if it is speaking,
     * otherwise release audio focus. It never changes state; callers do that.
     */
    private void abortWith(String message) {
        if (recorder.isSpeaking()) {
            recorder.cancelSpeechRecognizer(message);
        } else {
            AudioFocusHelper.release();
        }
    }

    @Override
    public void deliverResult(VoiceServiceController.RecognitionMode records) {
        recorder.setRecordingOption(records);
    }

    @Override
    public void stopRecording() {
        LogModule.CoreSvc.error("ProcessingState", "stopRecording() start");
        // The recognizer is stopped only while it is speaking, and the state never changes here,
        // so the machine stays in PROCESSING.
        if (recorder.isSpeaking()) {
            recorder.stopSpeechRecognizer();
        }
    }

    @Override
    public void cancelProcessing(String errorMessage) {
        LogModule.CoreSvc.info("ProcessingState", "cancelProcessing() start");
        // IDLE is set before the abort, so the state already reads IDLE while abortWith,
        // cancelRequest and the listener notification run, in that order.
        stateMachine.setState(VoiceServiceController.RecognitionState.IDLE);
        abortWith(errorMessage);
        listener.cancelRequest(errorMessage);
        listener.forEachStateListener((listener) -> listener.onTextReceived(errorMessage));
        LogModule.CoreSvc.info("ProcessingState", "cancelProcessing() end");
    }

    @Override
    public void prepareRecording(LegacyInputType type, boolean isServer, boolean noLocation) {
        LogModule.CoreSvc.error("ProcessingState", "prepareRecording() start, Unexpected State");
        // The current work is aborted with "New Request" before the new type is stored and
        // prepared, and then the state becomes PREPARING.
        abortWith("New Request");
        recorder.setCoreInputSourceType(type);
        recorder.prepareSpeechRecognizer(type, isServer, noLocation);
        stateMachine.setState(VoiceServiceController.RecognitionState.PREPARING);
        LogModule.CoreSvc.info("ProcessingState", "prepareRecording() end, Unexpected State");
    }

    @Override
    public void startRecognizing(VoiceServiceController.EndpointMode mode, boolean detect) {
        LogModule.CoreSvc.error("ProcessingState", "startRecognizing(" + mode.toString() + ") start, Unexpected State");
        LogModule.CoreSvc.info("ProcessingState", "startRecognizing() end, Unexpected State");
    }

    @Override
    public void startRecording(VoiceServiceController.EndpointMode mode, boolean isServer, boolean noLocation) {
        LogModule.CoreSvc.error("ProcessingState", "startRecording(" + mode.toString() + ") start, Unexpected State");
        // Unlike prepareRecording, this cancels the recognizer unconditionally, re-prepares with
        // the stored source type and starts the speech recognizer directly, passing isServer as
        // its second argument; the state then becomes RECORDING.
        recorder.cancelSpeechRecognizer("New Request");
        recorder.prepareSpeechRecognizer(recorder.getCoreInputSourceType(), isServer, noLocation);
        recorder.startSpeechRecognizer(mode, isServer);
        stateMachine.setState(VoiceServiceController.RecognitionState.RECORDING);
        LogModule.CoreSvc.info("ProcessingState", "startRecording() end, Unexpected State");
    }

    @Override
    public void onBlockedStateChanged(boolean isEmptyASR) {
        // A blocked state takes the full cancelProcessing path, so besides setting IDLE it calls
        // cancelRequest and tells listeners "Empty ASR" or "Error".
        cancelProcessing(isEmptyASR ? "Empty ASR" : "Error");
    }

    @Override
    public void cancelRecording(boolean notifyOnStop, String errorMessage) {
        LogModule.CoreSvc.error("ProcessingState", "cancelRecording() start, Unexpected State");
        // With a recording pending, the full cancelProcessing path runs (IDLE, cancelRequest,
        // listeners). Otherwise only abortWith runs and the state stays PROCESSING.
        if (recorder.isRecordingPending()) {
            cancelProcessing(errorMessage);
        } else {
            abortWith(errorMessage);
        }
    }
}
