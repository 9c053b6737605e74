/*
 * Holds a TtsState together with a TtsEvent, and its debug string shows both.
 */
package com.samsung.android.bixby.agent.conversation.data;

import com.samsung.android.bixby.agent.tts.TtsEvent;

public class TtsData {
    private final TtsState state;
    private final TtsEvent ttsEvent;

    /**
     * Stores both arguments without checks, so either may be null.
     */
    public TtsData(TtsState state, TtsEvent ttsEvent) {
        this.state = state;
        this.ttsEvent = ttsEvent;
    }

    public TtsState getState() {
        return state;
    }

    public TtsEvent getTtsEvent() {
        return ttsEvent;
    }

    @Override public String toString() {
        return "TtsData{" +
                "mState=" + state +
                ", mTtsEvent=" + ttsEvent +
                '}';
    }
}
