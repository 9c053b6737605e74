/*
 * Pairs a TTS state with the TTS event it refers to. Without an equals override, two instances
 * compare by identity.
 */
package com.samsung.android.bixby.agent.mainui.data;

import com.samsung.android.bixby.agent.tts.TtsEvent;

public class TtsData {
    public final TtsState mState;
    public final TtsEvent mTtsEvent;

    public TtsData(TtsState state, TtsEvent ttsEvent) {
        mState = state;
        mTtsEvent = ttsEvent;
    }

    public TtsState getState() {
        return mState;
    }

    public TtsEvent getTtsEvent() {
        return mTtsEvent;
    }

    /**
     * Prints both fields, with the event shown through its own toString.
     */
    @Override
    public String toString() {
        return "TtsData{" +
                "mState=" + mState +
                ", mTtsEvent=" + mTtsEvent +
                '}';
    }
}
