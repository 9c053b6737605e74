/*
 * Immutable speech-recognition result: the recognized text plus a final flag, compared by value.
 */
package com.samsung.android.bixby.agent.conversation.data;

import com.google.common.base.Strings;

import java.util.Objects;

public class AsrEvent {

    private final String text;
    private final boolean isFinal;

    public AsrEvent(String text, boolean isFinal) {
        this.text = text;
        this.isFinal = isFinal;
    }

    public String getText() {
        return this.text;
    }

    public boolean isFinal() {
        return this.isFinal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (AsrEvent.class != o.getClass()) {
            return false;
        }

        AsrEvent other = (AsrEvent) o;

        // Both the flag and the text must match; Objects.equals lets two null texts count as
        // equal.
        if(this.isFinal!=other.isFinal || !Objects.equals(this.text, other.text)){
            return false;
        }
        else{
            return true;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.text, this.isFinal);
    }

    @Override
    public String toString() {
        // Prints only the text length, never the text itself; a null text shows as len(0) through
        // nullToEmpty.
        return "AsrEvent{" +
                "mText=len(" + Strings.nullToEmpty(text).length() +
                "), mIsFinal=" +
                isFinal +
                '}';
    }
}
