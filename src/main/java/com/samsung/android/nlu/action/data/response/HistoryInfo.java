/*
 * Holds history details that Gson reads from JSON, with each field bound to a snake_case key
 * through SerializedName. Response holds it under the historyInfo key, and it offers only getters.
 * Gson fills the fields by reflection, so it needs no setters or constructor.
 */
package com.samsung.android.nlu.action.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryInfo {
    @SerializedName("capsule_hidden")
    @Expose private Boolean capsuleHidden;
    @SerializedName("capsule_id")
    @Expose private String capsuleId;
    @SerializedName("conversation_id")
    @Expose private String conversationId;
    @SerializedName("location_used")
    @Expose private Boolean locationUsed;
    @SerializedName("reference_request_id")
    @Expose private String referenceRequestId;
    @SerializedName("request_id")
    @Expose private String requestId;
    @SerializedName("utterance")
    @Expose private String utterance;

    /**
     * Unboxes the Boolean, so a missing or null capsule_hidden key makes this throw
     * NullPointerException.
     */
    public boolean getCapsuleHidden() {
        return capsuleHidden;
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    public String getConversationId() {
        return conversationId;
    }

    /**
     * Unboxes like getCapsuleHidden, so location_used must be present in the JSON.
     */
    public boolean getLocationUsed() {
        return locationUsed;
    }

    public String getReferenceRequestId() {
        return referenceRequestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUtterance() {
        return utterance;
    }

    @Override
    public String toString() {
        return "HistoryInfo{" +
                "capsuleHidden=" + capsuleHidden +
                ", capsuleId='" + capsuleId + '\'' +
                ", conversationId='" + conversationId + '\'' +
                ", locationUsed=" + locationUsed +
                ", referenceRequestId='" + referenceRequestId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", utterance='" + utterance + '\'' +
                '}';
    }
}
