/*
 * Wraps the JSON "hints" array as a list of ConversationHint; getHints returns null, not an empty
 * list, when the key is absent.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationHintList {

    @Expose
    @SerializedName("hints")
    private List<ConversationHint> hints;

    public List<ConversationHint> getHints() {
        return hints;
    }

    public void setHints(List<ConversationHint> hints) {
        this.hints = hints;
    }

}
