/*
 * Flattens a protobuf Message into display text, spoken text and a temporary flag; getRawData
 * returns the notification itself.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import com.tellerix.protos.viv.Message;

public class BixbyMessageNotification extends BixbyUiNotification {

    public final String displayString;
    public final String spokenString;
    public final boolean isTemporary;

    public BixbyMessageNotification(Message message) {
        super(4);
        // A message with no text yields empty strings, never null, for both the display form and
        // the spoken form.
        displayString = (message.hasText() ? message.getText().getDisplay() : "");
        spokenString = (message.hasText() ? message.getText().getSpeech() : "");

        if (message.hasText()) {
            message.getText().getTtsId();
        }
        this.isTemporary = message.getTemporary();
    }


    @Override
    public Object getRawData() {
        return this;
    }

    public String toString() {
        return super.toString();
    }

}
