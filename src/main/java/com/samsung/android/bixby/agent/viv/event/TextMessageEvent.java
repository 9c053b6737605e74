/*
 * Extracts the display text, speech text and TTS id from a message, plus the message's temporary
 * flag.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.tellerix.protos.viv.Message;

public class TextMessageEvent extends BaseEvent {
    public final String display;
    public final String speech;
    private final int ttsId;
    public final boolean temporary;


    public TextMessageEvent(Message message) {
        super(4);
        // Without text the fields fall back to empty strings and a ttsId of -1, so display and
        // speech are not null from that branch. The temporary flag is read in both cases.
        if (message.hasText()) {
            this.display = message.getText().getDisplay();
            this.speech = message.getText().getSpeech();
            this.ttsId = message.getText().getTtsId();
        } else {
            this.display = "";
            this.speech = "";
            this.ttsId = -1;
        }
        this.temporary = message.getTemporary();
    }


    @Override
    public String toString() {
        return super.toString();
    }
}
