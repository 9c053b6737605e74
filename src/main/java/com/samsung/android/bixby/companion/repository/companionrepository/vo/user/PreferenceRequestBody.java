/*
 * Builds a smaller preference request body with a capsule id, conversation id, preference id and
 * state, each sent under its SerializedName key.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;

public class PreferenceRequestBody {

    @SerializedName(value = "capsuleId")
    private String mCapsuleId;

    @SerializedName(value = "conversationId")
    private String mConversationId;

    @SerializedName(value = "id")
    private String mId;

    @SerializedName(value = "state")
    private String mState;

    /**
     * All four parameters are Strings in the same order as the fields, so a swapped pair still
     * compiles. Nothing here rejects null or empty values, and the setters can replace any of them
     * before the body is sent.
     */
    public PreferenceRequestBody(String capsuleId, String conversationId, String id, String state) {
        this.mCapsuleId = capsuleId;
        this.mConversationId = conversationId;
        this.mId = id;
        this.mState = state;
    }

    public String getCapsuleId() {
        return this.mCapsuleId;
    }

    public String getConversationId() {
        return this.mConversationId;
    }

    public String getId() {
        return this.mId;
    }

    public String getState() {
        return this.mState;
    }

    public void setCapsuleId(String capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    public void setConversationId(String conversationId) {
        this.mConversationId = conversationId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setState(String state) {
        this.mState = state;
    }
}
