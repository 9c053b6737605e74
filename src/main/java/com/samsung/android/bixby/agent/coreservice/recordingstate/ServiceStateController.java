/*
 * Declares the queries and setters a recognition state controller offers on top of the
 * recording-flow calls it inherits from StateHandler. CoreServiceStateManager implements it and
 * routes the inherited calls to the handler for the current state.
 */
package com.samsung.android.bixby.agent.coreservice.recordingstate;

import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

public interface ServiceStateController extends StateHandler {

    InputMethodType getSession();

    boolean isConnected();

    /**
     * In CoreServiceStateManager this changes state only from PROCESSING.
     */
    void resetToIdle();

    boolean isBusy();

    void shutdown();

    void setVolume(int volume);

    void setSession(InputMethodType inputMethodType);

    void setAutoStart(boolean flag);

    void setCallback(SpeechParameters callback);

    LegacyInputType getResult();

    void setDetectionMode(VoiceServiceController.EndpointMode endpointMode);

    void startDetection(boolean flag);

    boolean isPending();

    boolean isRecognizing();

    boolean isListening();

    boolean isMuted();

    boolean isIdle();
}
