/*
 * Keeps the current recognition state and one handler object per state. Each handler is built with
 * the voice service controller, the speech recognizer, and this manager as the StateChanger
 * through which handlers switch states. The machine starts in IDLE, and setState records a new
 * state and reports it to the service controller, so the service follows every transition made
 * here or by a handler. Within this class only enterProcessing and resetToIdle change state
 * directly; the other transitions are left to the handlers.
 */
package com.samsung.android.bixby.agent.coreservice.recordingstate;

import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import java.util.HashMap;

/**
 * Recognition state machine. The recording-flow calls (all of StateHandler, deliverResult and
 * onBlockedStateChanged) go to the handler for the current state. The setters and most queries go
 * straight to the controller, whatever the state.
 */
public class CoreServiceStateManager implements ServiceStateController, StateChanger {

    /**
     * Holds five entries, IDLE through PROCESSING. A state without an entry would make
     * currentHandler return null, and every delegated call would then throw NullPointerException.
     */
    private final HashMap<VoiceServiceController.RecognitionState, StateHandler> stateHandlers;
    private VoiceServiceController service;
    /**
     * Starts as IDLE and afterwards changes only through setState.
     */
    private VoiceServiceController.RecognitionState currentState;
    private SpeechRecognizerImpl controller;

    public CoreServiceStateManager(ExtendedVoiceServiceController s, SpeechRecognizerImpl controller) {
        this.stateHandlers = new HashMap<>();
        // The handlers receive this manager before service and currentState are set. A handler
        // constructor that called setState would therefore fail on the null service.
        initStates(s, controller);
    }

    private StateHandler currentHandler() {
        return stateHandlers.get(currentState);
    }

    private void initStates(ExtendedVoiceServiceController s, SpeechRecognizerImpl controller) {
        stateHandlers.put(VoiceServiceController.RecognitionState.IDLE, new IdleState(s, controller, this));
        stateHandlers.put(VoiceServiceController.RecognitionState.PREPARING, new PreparingState(s, controller, this));
        stateHandlers.put(VoiceServiceController.RecognitionState.RECORDING, new RecordingState(s, controller, this));
        stateHandlers.put(VoiceServiceController.RecognitionState.RECOGNIZING, new RecognizingState(s, controller, this));
        stateHandlers.put(VoiceServiceController.RecognitionState.PROCESSING, new ProcessingState(s, controller, this));
        // Assigned directly rather than through setState, so the service is not told of the
        // initial IDLE and no transition is logged.
        this.currentState = VoiceServiceController.RecognitionState.IDLE;
        this.service = s;
        this.controller = controller;
    }

    public boolean isProcessing() {
        return currentState == VoiceServiceController.RecognitionState.PROCESSING;
    }

    public void enterProcessing() {
        // Switches from any state, with no check of the current one.
        setState(VoiceServiceController.RecognitionState.PROCESSING);
    }

    public void setDetectionEnabled(boolean b) {
        controller.setRecognizerFlag(b);
    }

    @Override
    public InputMethodType getSession() {
        return controller.getCoreInputMethodType();
    }

    @Override
    public boolean isConnected() {
        return controller.isRecognizerFlagSet();
    }

    @Override
    public void deliverResult(VoiceServiceController.RecognitionMode recognitionMode) {
        currentHandler().deliverResult(recognitionMode);
    }

    @Override
    public void stopRecording() {
        currentHandler().stopRecording();
    }

    @Override
    public void resetToIdle() {
        // Only PROCESSING falls back to IDLE; from any other state the call does nothing.
        if (isProcessing()) {
            setState(VoiceServiceController.RecognitionState.IDLE);
        }
    }

    @Override
    public boolean isBusy() {
        // isBusy and isPending both return isSpeaking, so they always agree.
        return controller.isSpeaking();
    }

    @Override
    public void shutdown() {
        controller.resetTimeout();
    }

    @Override
    public void setVolume(int volume) {
        // The value goes unchanged to setTimeoutMillis, and no range check is made here.
        controller.setTimeoutMillis(volume);
    }

    @Override
    public void setSession(InputMethodType session) {
        controller.setCoreInputMethodType(session);
    }

    @Override
    public void setAutoStart(boolean flag) {
        controller.setEndpointEnabled(flag);
    }

    @Override
    public void setCallback(SpeechParameters callback) {
        controller.setSpeechParameter(callback);
    }

    @Override
    public LegacyInputType getResult() {
        return controller.getCoreInputSourceType();
    }

    @Override
    public void cancelProcessing(String s) {
        currentHandler().cancelProcessing(s);
    }

    @Override
    public void setDetectionMode(VoiceServiceController.EndpointMode endpointMode) {
        // Starts recording with the given endpoint mode directly, bypassing the state handler and
        // leaving the state unchanged.
        controller.startRecording(endpointMode);
    }

    @Override
    public void startDetection(boolean flag) {
        // Bypasses the state handlers: it starts recording with endpoint detection, then sends the
        // ASR request with the speech parameters stored by setCallback and the current session.
        // The state stays unchanged.
        controller.startRecording(VoiceServiceController.EndpointMode.ENDPOINT_DETECTION);
        controller.sendAsrRequest(controller.getSpeechParameter(), flag, getSession());
    }

    @Override
    public void prepareRecording(LegacyInputType inputType, boolean param1, boolean param2) {
        currentHandler().prepareRecording(inputType, param1, param2);
    }

    @Override
    public boolean isPending() {
        return controller.isSpeaking();
    }

    @Override
    public boolean isRecognizing() {
        return currentState == VoiceServiceController.RecognitionState.RECOGNIZING;
    }

    @Override
    public boolean isListening() {
        return controller.isWaitingForLocation();
    }

    @Override
    public void startRecognizing(VoiceServiceController.EndpointMode endpoint, boolean flag) {
        currentHandler().startRecognizing(endpoint, flag);
    }

    @Override
    public boolean isMuted() {
        return controller.isSpeechActive();
    }

    @Override
    public void startRecording(VoiceServiceController.EndpointMode endpoint, boolean param1, boolean param2) {
        currentHandler().startRecording(endpoint, param1, param2);
    }

    @Override
    public boolean isIdle() {
        return this.currentState == VoiceServiceController.RecognitionState.IDLE;
    }

    @Override
    public void setState(VoiceServiceController.RecognitionState newState) {
        // The log shows the old and new state, for example IDLE -> PROCESSING. Setting the current
        // state again still logs and notifies.
        LogModule.CoreSvc.info("CoreServiceState", currentState + " -> " + newState);
        this.currentState = newState;
        // The field is updated before the service is told, so anything the service calls back into
        // during setRecognitionState already sees the new state.
        service.setRecognitionState(newState);
    }

    @Override
    public void onBlockedStateChanged(boolean b) {
        currentHandler().onBlockedStateChanged(b);
    }

    @Override
    public void cancelRecording(boolean param1, String s) {
        currentHandler().cancelRecording(param1, s);
    }
}
