/*
 * Holds one speech-recognition result: the recognized text and whether it is final. Equality and
 * hashing use both fields.
 */
package com.samsung.android.bixby.agent.mainui.data;

import java.util.Objects;

public class AsrEvent {
    public final String mText;
    public final boolean mIsFinal;

    public AsrEvent(String text, boolean isFinal) {
        mText = text;
        mIsFinal = isFinal;
    }

    public String getText() {
        return mText;
    }

    public boolean isFinal() {
        return mIsFinal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || o.getClass() != AsrEvent.class)
            return false;
        AsrEvent asrEvent = (AsrEvent) o;
        return mIsFinal == asrEvent.mIsFinal &&
                Objects.equals(mText, asrEvent.mText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mText, mIsFinal);
    }

    @Override
    public String toString() {
        // The recognized text is left out of the output, so a logged event shows only the final
        // flag.
        return "AsrEvent{" +
                "mText='" + "" + '\'' +
                ", mIsFinal=" + mIsFinal +
                '}';
    }
}
