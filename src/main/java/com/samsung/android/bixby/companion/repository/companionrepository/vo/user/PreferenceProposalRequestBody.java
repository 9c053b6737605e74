/*
 * Builds the request body for a preference proposal. It carries capsule, conversation, request,
 * viewport and preference ids, along with a state, a time zone, a location and two flags. Each
 * value is sent under the key in its SerializedName annotation. All ten values come through one
 * constructor whose parameters follow the alphabetical order of those keys, and the setters can
 * change any of them afterwards.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreferenceProposalRequestBody {

    @SerializedName(value = "capsuleId")
    private String mCapsuleId;

    @SerializedName(value = "conversationId")
    private String mConversationId;

    @SerializedName(value = "handsFree")
    private boolean mHandsFree;

    @SerializedName(value = "id")
    private String mId;

    /**
     * A list of Double values stored as given. Nothing here fixes its length or order.
     */
    @SerializedName(value = "location")
    private List<Double> mLocation;

    @SerializedName(value = "requestId")
    private String mRequestId;

    @SerializedName(value = "screenLocked")
    private boolean mScreenLocked;

    @SerializedName(value = "state")
    private String mState;

    @SerializedName(value = "timeZone")
    private String mTimeZone;

    @SerializedName(value = "viewportId")
    private String mViewportId;

    /**
     * Several String parameters sit next to each other, such as state, timeZone and viewportId, so
     * swapped arguments still compile. Check the argument order against the field list. Null
     * values are stored without any check.
     */
    public PreferenceProposalRequestBody(String capsuleId, String conversationId, boolean handsFree, String id, List<Double> location, String requestId, boolean screenLocked, String state, String timeZone, String viewportId) {
        this.mCapsuleId = capsuleId;
        this.mConversationId = conversationId;
        this.mHandsFree = handsFree;
        this.mId = id;
        this.mLocation = location;
        this.mRequestId = requestId;
        this.mScreenLocked = screenLocked;
        this.mState = state;
        this.mTimeZone = timeZone;
        this.mViewportId = viewportId;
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

    public List<Double> getLocation() {
        return this.mLocation;
    }

    public String getRequestId() {
        return this.mRequestId;
    }

    public String getState() {
        return this.mState;
    }

    public String getTimeZone() {
        return this.mTimeZone;
    }

    public String getViewportId() {
        return this.mViewportId;
    }

    public boolean isHandsFree() {
        return this.mHandsFree;
    }

    public boolean isScreenLocked() {
        return this.mScreenLocked;
    }

    public void setCapsuleId(String capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    public void setConversationId(String conversationId) {
        this.mConversationId = conversationId;
    }

    public void setHandsFree(boolean handsFree) {
        this.mHandsFree = handsFree;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setLocation(List<Double> location) {
        this.mLocation = location;
    }

    public void setRequestId(String requestId) {
        this.mRequestId = requestId;
    }

    public void setScreenLocked(boolean screenLocked) {
        this.mScreenLocked = screenLocked;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public void setTimeZone(String timeZone) {
        this.mTimeZone = timeZone;
    }

    public void setViewportId(String viewportId) {
        this.mViewportId = viewportId;
    }
}
