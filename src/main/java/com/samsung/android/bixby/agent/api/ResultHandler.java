/*
 * Callback for TTS start, end and events; getLastEvent, read by isSpeaking, may return null.
 */
package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.tts.TtsEvent;

public interface ResultHandler {
    void onEnd();

    void onEvent(TtsEvent ttsEvent);

    void onStart();

    TtsEvent getLastEvent();
}
