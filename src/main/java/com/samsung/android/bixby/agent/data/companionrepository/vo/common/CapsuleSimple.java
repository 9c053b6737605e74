/*
 * Lightweight capsule record that adds a list of example utterances to the fields inherited from
 * CapsuleBase and prints them together.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.base.CapsuleBase;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CapsuleSimple extends CapsuleBase {

    /**
     * Gson fills this from the utteranceList key; it stays null, not empty, when the key is
     * missing or until setUtteranceList is called.
     */
    @Expose
    @SerializedName("utteranceList")
    private List<String> utteranceList = null;

    public CapsuleSimple() {
    }

    /**
     * Passes id, name and built-in flag straight to the CapsuleBase constructor; the utterance
     * list is left null.
     */
    public CapsuleSimple(String capsuleId, String capsuleName, boolean isBuiltIn) {
        super(capsuleId, capsuleName, isBuiltIn);
    }

    public List<String> getUtteranceList() {
        return utteranceList;
    }

    public void setUtteranceList(List<String> utteranceList) {
        this.utteranceList = utteranceList;
    }

    /**
     * Reads the inherited values through CapsuleBase getters and appends each under its own label,
     * with the utterance list added as is.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("capsuleId", getCapsuleId())
                .append("capsuleName", getCapsuleName())
                .append("iconUrl", getIconUrl())
                .append("category", getCategory())
                .append("sections", getSections())
                .append("developer", getDeveloper())
                .append("utteranceList", utteranceList)
                .append("starRating", getStarRating())
                .append("builtIn", isBuiltIn())
                .toString();
    }
}
