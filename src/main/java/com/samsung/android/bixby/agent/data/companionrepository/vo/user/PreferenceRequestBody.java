/*
 * Request body with four string fields, set together by the constructor and changeable one at a
 * time through the setters.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;

public class PreferenceRequestBody {

    @SerializedName("capsuleId")
    public String mCapsuleId;

    @SerializedName("conversationId")
    public String mConversationId;

    @SerializedName("id")
    public String mId;

    @SerializedName("state")
    public String mState;

    /**
     * All four parameters are Strings, in the order capsuleId, conversationId, id, state. Swapping
     * two still compiles, so callers must keep this order; null values are stored as null.
     */
    public PreferenceRequestBody(String capsuleId, String conversationId, String id, String state) {
        mCapsuleId = capsuleId;
        mConversationId = conversationId;
        mId = id;
        mState = state;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public void setConversationId(String conversationId) {
        mConversationId = conversationId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

}
