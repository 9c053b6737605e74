/*
 * Listener that stops on every event except REC_START, so publishRecStart does not stop it.
 */
package com.samsung.android.bixby.agent.common.tts.event;

public interface TtsStopListener extends TtsEventListener {

    @Override
    default void onTtsEvent(TtsEvent event) {
        if (event == TtsEvent.REC_START) {
            // do nothing
            return;
        }
        onStop();
    }
}
