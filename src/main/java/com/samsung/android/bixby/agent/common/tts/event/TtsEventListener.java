/*
 * Listener whose default reaction to every TTS event is onStop().
 */
package com.samsung.android.bixby.agent.common.tts.event;

public interface TtsEventListener {

    void onStop();

    default void onTtsEvent(TtsEvent event) {
        onStop();
    }
}
