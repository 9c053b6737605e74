/*
 * Minimal contract to start, stop and query speech output with a listener.
 */
package com.samsung.android.bixby.agent.common.tts;

public interface TtsPlayer {
    boolean isSpeaking();

    void speak(String text, TtsListener listener);

    void stop();
}
