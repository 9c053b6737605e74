package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import d.c.e.y.c_2;

import java.util.List;

public class PreferenceProposalRequestBody {

    @c_2(value = "capsuleId")
    private String mCapsuleId;

    @c_2(value = "conversationId")
    private String mConversationId;

    /**
     * Primitive, so unlike the String fields it is never null; false unless true is passed.
     */
    @c_2(value = "handsFree")
    private boolean mHandsFree;

    @c_2(value = "id")
    private String mId;

    /**
     * Stored as given; nothing checks how many values the list holds or whether it is null.
     */
    @c_2(value = "location")
    private List<Double> mLocation;

    @c_2(value = "requestId")
    private String mRequestId;

    @c_2(value = "screenLocked")
    private boolean mScreenLocked;

    @c_2(value = "state")
    private String mState;

    @c_2(value = "timeZone")
    private String mTimeZone;

    @c_2(value = "viewportId")
    private String mViewportId;

    /**
     * Arguments are positional and seven of the ten are Strings, so swapping two of them still
     * compiles; keep callers in exactly this order.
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
