/*
 * Controls a voice session: attaching it to a Context, starting, stopping, cancelling and
 * finishing it, and setting the input method, timeout, volume, speech parameters and the
 * hands-free or PTT options. Its endpoint and recognition mode types come from
 * VoiceServiceController, which exposes this object through getVoiceSessionController.
 */
package com.samsung.android.bixby.agent.api;

import android.content.Context;

import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.audio.SpeechParameters;

public interface VoiceSessionController {
    void attach(Context context);

    void cancel();

    void finish();

    InputMethodType getInputMethod();

    LegacyInputType getLegacyInputType();

    boolean isBusy();

    boolean isHandsFree();

    boolean isListening();

    boolean isPending();

    void release();

    void reset();

    void resetSession();

    void setEndpointMode(VoiceServiceController.EndpointMode endpointMode);

    void setHandsFree(boolean handsFree);

    void cancelProcessing(String errorMessage);

    void setInputMethod(InputMethodType inputMethodType);

    void setPttEnabled(boolean enabled);

    void setRecognitionMode(VoiceServiceController.RecognitionMode recognitionMode);

    void prepareRecordingSession(boolean noLocation);

    void setSpeechParameters(SpeechParameters speechParameters);

    void stopSession(String error);

    void setTimeout(int timeout);

    void setVolume(float volume);

    void start();

    /**
     * startRecognition, startWithOptions and startWithType differ only in their inputs: an
     * endpoint mode with two or three flags, or a LegacyInputType with two flags.
     */
    void startRecognition(VoiceServiceController.EndpointMode endpointMode, boolean first, boolean second);

    void startWithOptions(VoiceServiceController.EndpointMode endpointMode, boolean first, boolean second, boolean third);

    void startWithType(LegacyInputType legacyInputType, boolean first, boolean second);
}
