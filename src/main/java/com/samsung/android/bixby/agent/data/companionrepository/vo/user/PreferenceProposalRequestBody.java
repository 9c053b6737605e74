/*
 * Request body for a capsule preference proposal, built in one call from ten values that the
 * constructor copies into fields. Each field is bound to its JSON key by @SerializedName. Setters
 * can change single fields afterwards, and no field is checked or derived from another.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreferenceProposalRequestBody {

    @SerializedName("capsuleId")
    public String mCapsuleId;

    @SerializedName("conversationId")
    public String mConversationId;

    /**
     * The two primitive flags are always serialized as true or false, while null strings and a
     * null location are left out under Gson's default settings.
     */
    @SerializedName("handsFree")
    public boolean mHandsFree;

    /**
     * Serialized as "id", separate from capsuleId, conversationId and requestId, which each keep
     * their own key.
     */
    @SerializedName("id")
    public String mId;

    /**
     * Sent as a JSON array of numbers; the list is stored as given and its length is not checked.
     */
    @SerializedName("location")
    public List<Double> mLocation;

    @SerializedName("requestId")
    public String mRequestId;

    @SerializedName("screenLocked")
    public boolean mScreenLocked;

    /**
     * Serialized as "state"; the constructor fills it from its deviceState parameter.
     */
    @SerializedName("state")
    public String mState;

    @SerializedName("timeZone")
    public String mTimeZone;

    @SerializedName("viewportId")
    public String mViewportId;

    /**
     * Arguments are positional and six of them are Strings, so swapping two String arguments still
     * compiles but sends the values under the wrong keys. isScreenLocked maps to "screenLocked"
     * and deviceState maps to "state".
     */
    public PreferenceProposalRequestBody(String capsuleId, String conversationId, boolean handsFree,
                                         String id, List<Double> location, String requestId, boolean isScreenLocked,
                                         String deviceState,  String timeZone, String viewportId) {

        mCapsuleId = capsuleId;
        mConversationId = conversationId;
        mHandsFree = handsFree;
        mId = id;
        mLocation = location;
        mRequestId = requestId;
        mScreenLocked = isScreenLocked;
        mState = deviceState;
        mTimeZone = timeZone;
        mViewportId = viewportId;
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

    public boolean isHandsFree() {
        return mHandsFree;
    }

    public void setHandsFree(boolean handsFree) {
        mHandsFree = handsFree;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public List<Double> getLocation() {
        return mLocation;
    }

    public void setLocation(List<Double> location) {
        mLocation = location;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public boolean isScreenLocked() {
        return mScreenLocked;
    }

    public void setScreenLocked(boolean screenLocked) {
        mScreenLocked = screenLocked;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getTimeZone() {
        return mTimeZone;
    }

    public void setTimeZone(String timeZone) {
        mTimeZone = timeZone;
    }

    public String getViewportId() {
        return mViewportId;
    }

    public void setViewportId(String viewportId) {
        mViewportId = viewportId;
    }

}
