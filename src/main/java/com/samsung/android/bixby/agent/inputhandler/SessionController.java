/*
 * Session operations the input handlers drive. Recognition is set up with setInputSource,
 * setEndpointMode and startRecognition, called in that order with the same two flags.
 * startWithInput starts a headset or earphone session in one call. prepareRecognition and
 * setRecognitionMode are used for silent restarts.
 */
package com.samsung.android.bixby.agent.inputhandler;

import android.os.Bundle;

import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

public interface SessionController {
    void setIgnoreTouch(boolean ignore);
    void showEdgeCase(EdgeCaseType edgeCase);

    /**
     * EpdHandler passes followUp and false here; SilentEpdHandler passes true for both.
     */
    void setInputSource(LegacyInputType input, boolean useBypassTouch, boolean reStart);

    void stopListening(String s);
    void cancelListening(String s, boolean restart);
    void prepareRecognition(VoiceServiceController.RecognitionMode mode);

    void setLaunchKeyCode(int keyCode);
    void setRecognitionMode(VoiceServiceController.RecognitionMode mode);

    void sendBundle(Bundle bundle);
    void setVoiceEnabled(boolean enable);

    void setEndpointMode(VoiceServiceController.EndpointMode mode, boolean isReRecording, boolean ignoreSpeechRecognizer);

    void startRecognition(VoiceServiceController.EndpointMode mode, boolean isReRecording, boolean ignoreSpeechRecognizer);

    void stopRecording(boolean playBeep);
    void startWithInput(LegacyInputType type, VoiceServiceController.EndpointMode mode);
}
