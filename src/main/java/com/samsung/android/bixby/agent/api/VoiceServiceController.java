/*
 * Main contract for the voice agent. It registers agent and state listeners together with the
 * Handler their callbacks run on, and it hands out the collaborator objects declared in this
 * package: intent sender, result handler, session, device command, time and tracker listeners. It
 * also exposes session, recognition and input state. Four feature queries return false by default
 * and resetState does nothing, so an implementation can leave them out. isSpeaking and
 * showDefaultView are built only from getResultHandler and showView.
 */
package com.samsung.android.bixby.agent.api;

import android.net.Uri;
import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.coreservice.mde.MdeMessageHandler;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.tts.TtsEvent;

public interface VoiceServiceController {

    /**
     * Passed through setEndpointMode here and to the start methods of VoiceSessionController, so
     * both interfaces share one set of values.
     */
    public enum EndpointMode {
        NORMAL,
        ENDPOINT_DETECTION;
    }

    /**
     * Consumed by VoiceSessionController.setRecognitionMode.
     */
    public enum RecognitionMode {
        NORMAL,
        CANCEL,
        FORCE_RECORDING;
    }

    /**
     * Applied to the controller through setRecognitionState.
     */
    public enum RecognitionState {
        IDLE,
        PREPARING,
        RECORDING,
        RECOGNIZING,
        PROCESSING,
        DISCONNECTED;
    }

    /**
     * Selected by showView; showDefaultView always asks for VOICE_MAIN.
     */
    public enum ViewMode {
        VOICE_MAIN,
        CAPSULE_VIEW;
    }

    /**
     * Each listener is registered with its own Handler, and the same listener is later removed
     * without one through removeAgentListener.
     */
    void addAgentListener(AgentListener agentListener, Handler handler);

    void addStateListener(BixbyStateListener bixbyStateListener, Handler handler);

    void checkPocketMode();

    ActivityUriListener getActivityUriListener();

    IntentRequestSender getIntentRequestSender();

    InputMethodType getInputMethod();

    LegacyInputType getLegacyInputType();

    LocationProvider getLocationProvider();

    MdeMessageHandler getMdeMessageHandler();

    ConversationHintManager getHintController();

    long getPriorRequestId();

    ResultHandler getResultHandler();

    long getRequestId();

    SessionStateListener getSessionStateListener();

    TimeListener getTimeListener();

    TrackerListener getTrackerListener();

    VoiceSessionController getVoiceSessionController();

    /**
     * Like isAvailable, this returns false unless an implementation overrides it.
     */
    default boolean isAutoStartEnabled() {
        return false;
    }

    /**
     * Defaults to false: nothing in this build turns direct app launch on.
     */
    default boolean isDirectLaunchEnabled() {
        return false;
    }

    /**
     * Defaults to false: nothing in this build turns pre-direct app launch on.
     */
    default boolean isPreDirectLaunchEnabled() {
        return false;
    }

    boolean isInitialized();

    boolean isBixbyBusy();

    default boolean isAvailable() {
        return false;
    }

    boolean isListening();

    /**
     * Whether the last TTS event is playing.
     */
    default boolean isSpeaking() {
        // A null result handler is treated the same as having no event, so the method returns
        // false instead of throwing.
        ResultHandler resultHandler = getResultHandler();
        TtsEvent lastEvent = resultHandler == null ? null : resultHandler.getLastEvent();
        // The result is false when no event has been recorded yet; otherwise the event's own
        // isPlaying decides.
        return lastEvent != null && lastEvent.isPlaying();
    }

    boolean isRequestActive();

    boolean hasPendingRequest();

    void launchCustomApp();

    void removeAgentListener(AgentListener agentListener);

    void removeStateListener(BixbyStateListener bixbyStateListener);

    void reset();

    /**
     * Does nothing by default; only implementations that keep state to clear need to override it.
     */
    default void resetState() {
    }

    void setInputEnabled(boolean enabled);

    void setInputMethod(InputMethodType inputMethodType);

    void setSpeechParameters(SpeechParameters speechParameters);

    void setTimeout(int timeout);

    void showView(ViewMode viewMode, Integer option);

    default void showDefaultView() {
        // Passes a null option, so every showView implementation must accept null for the Integer
        // option.
        showView(ViewMode.VOICE_MAIN, null);
    }

    /**
     * Marks a wakeup that still waits for multi-device wakeup verification.
     */
    void setMdw(boolean hasMdw);

    void resetSession();

    void startInput();

    void stopSession();

    String resolveUri(Uri uri);

    void unlockCapsule();

    void setRecognitionState(RecognitionState recognitionState);

    boolean isSessionActive();

    boolean isTouchBlocked();

    DeviceCommandController getDeviceCommandController();

    boolean isRecognizing();

    boolean isSessionRunning();

    void setMonitoring(boolean flag);

    void setCapsuleLocked(boolean flag);

    void setEndpointMode(EndpointMode endpointMode);
}
