/*
 * Wraps a notification's display text and a message kind for a conversation view. The kind is
 * fixed at construction, while the text can be replaced through the setter. Callers test the kind
 * with the two boolean checks.
 */
package com.samsung.android.bixby.agent.notification;

import com.samsung.android.bixby.agent.ui.notification.impl.BixbyMessageNotification;

public class BixbyConversationMessage {
    public String message;

    public enum Type {
        RESULT,
        LOADING,
        SETUP
    }

    public final Type type;

    public BixbyConversationMessage(BixbyMessageNotification bixbyMessageNotification) {
        this.message = bixbyMessageNotification.displayString;
        String spokenMessage = bixbyMessageNotification.spokenString;
        // Temporary notifications become LOADING and all others RESULT, so this constructor never
        // produces SETUP.
        this.type = (bixbyMessageNotification.isTemporary) ? Type.LOADING : Type.RESULT;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public boolean isResultMessage() {
        return type == Type.RESULT;
    }

    public boolean isLoadingMessage() {
        return type == Type.LOADING;
    }

}
