/*
 * An immutable speech-recognition update carried on the event bus, holding the recognized text,
 * its state and a visibility flag. Only STOP counts as final, so FAIL and INVALID do not.
 * getAsrText turns a null text into an empty string.
 */
package com.samsung.android.bixby.agent.bus.event;

import com.samsung.android.bixby.agent.bus.BixbyEventData;

public class BixbyAsrEvent implements BixbyEventData {
    public enum State {
        START,
        PROGRESS,
        STOP,
        FAIL,
        INVALID
    }

    public final String mAsrText;
    public final State mState;
    public final boolean mIsVisible;

    public BixbyAsrEvent(String text, State state, boolean isVisible) {
        mAsrText = text;
        mState = state;
        mIsVisible = isVisible;
    }

    public String getAsrText() {
        return (mAsrText == null) ? "" : mAsrText;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public boolean isFinalState() {
        return mState == State.STOP;
    }

    public State getState() {
        return mState;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
