/*
 * Immutable value holding one piece of conversation text, its kind and whether it is final; it is
 * the item type of the text streams in this package. Equality and hashing use dialogId, text and
 * type only.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import java.util.Objects;

public class ConversationTextEvent {
    /**
     * Five kinds, each set by the view models here, with UPDATE marking events posted again
     * through ConversationViewModel.updateText.
     */
    public enum Type2 {
        ASR, DEEP_LINK, LOADING_MESSAGE, PUNCH_OUT_TTS, UPDATE
    }

    /**
     * Callers in this package fill this with a display string, such as quoted ASR text, a message
     * or a payload type. Its shape is not checked.
     */
    private final String dialogId;
    private final String text;
    private final Type2 type;
    private final boolean isFinal;

    public ConversationTextEvent(String dialogId, String text, Type2 type, boolean isFinal) {
        this.dialogId = dialogId;
        this.text = text;
        this.type = type;
        this.isFinal = isFinal;
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getText() {
        return text;
    }

    public Type2 getType() {
        return type;
    }

    public boolean isFinal() {
        return isFinal;
    }


    /**
     * Uses getClass, so a subclass instance never equals a ConversationTextEvent. A partial and a
     * final event with the same strings and type compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ConversationTextEvent.class != o.getClass()) {
            return false;
        }
        ConversationTextEvent that = (ConversationTextEvent) o;
        // isFinal is not part of equality
        return Objects.equals(this.dialogId, that.dialogId) &&
                Objects.equals(this.text, that.text) &&
                type == that.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal events give equal hash
        // codes.
        return Objects.hash(this.dialogId, this.text, this.type);
    }

    @Override
    public String toString() {
        // Shows only the type, so log lines built from it leave out dialogId and text.
        return "ConversationTextEvent{" +
                "mDisplayText=''" +
                ", mType=" + this.type +
                '}';
    }

}
