/*
 * Immutable event carrying one text string, set in the constructor and returned by getText.
 */
package com.samsung.android.bixby.agent.common.event.bus;

public class TextEvent extends BixbyEvent {

    private final String text;

    public TextEvent(String text){
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
