/*
 * Holds one utterance string for the current conversation; clear() sets it to empty, not null.
 */
package com.samsung.android.bixby.agent.session;

public class ConversationInfo {

    public String utterance;

    public void setUtterance(String utterance) {
        this.utterance = utterance;
    }

    public String getUtterance() {
        return utterance;
    }

    public void clear() {
        utterance = "";
    }
}
