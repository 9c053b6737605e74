/*
 * Declares the calls that each recognition-state handler in this package implements, so every
 * state answers the same requests, each in its own way.
 */
package com.samsung.android.bixby.agent.coreservice.recordingstate;

import com.samsung.android.bixby.agent.coreservice.conversation.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

/**
 * Extending NetworkStateListener brings in onBlockedStateChanged, which each handler overrides.
 */
interface StateHandler extends CoreServiceErrorHandler.NetworkStateListener {
    void deliverResult(VoiceServiceController.RecognitionMode records);

    void stopRecording();

    void cancelProcessing(String error);

    void prepareRecording(LegacyInputType type, boolean isServer, boolean noPrompt);

    void startRecognizing(VoiceServiceController.EndpointMode mode, boolean detection);

    void startRecording(VoiceServiceController.EndpointMode mode, boolean isServer, boolean noPrompt);

    void cancelRecording(boolean notifyOnStop, String errorMessage);
}
