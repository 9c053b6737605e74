/*
 * Gson model of one conversation history entry, each field bound to its JSON key and each given a
 * getter and setter. Besides the no-argument constructor Gson uses, an entry can be built from a
 * CapsuleRequestInfo, whose getters are copied field by field. getDeviceType trims a prefix from
 * the stored value, and toString prints only three fields.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.common.event.bus.CapsuleRequestInfo;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class History {

    @SerializedName("capsuleIconUrl")
    private String mCapsuleIconUrl;
    @SerializedName("capsuleId")
    private String mCapsuleId;
    @SerializedName("capsuleName")
    private String mCapsuleName;
    @SerializedName("conversationId")
    private String mConversationId;
    @SerializedName("deviceLocale")
    private String mDeviceLocale;
    @SerializedName("deviceType")
    private String mDeviceType;
    /**
     * Boxed Boolean, so a missing key leaves null; callers of isHiddenCapsule must handle null
     * before unboxing.
     */
    @SerializedName("capsuleHidden")
    private Boolean mIsHiddenCapsule;
    @SerializedName("locationUsed")
    private Boolean mLocationUsed;
    @SerializedName("nlg")
    private String mNlg;
    @SerializedName("referenceRequestId")
    private String mReferenceRequestId;
    @SerializedName("requestId")
    private String mRequestId;
    @SerializedName("svcId")
    private String mServiceId;
    /**
     * Starts at 0L for the no-argument constructor; the CapsuleRequestInfo constructor overwrites
     * it with getSequenceNumber().
     */
    @SerializedName("ts")
    private Long mTimeStamp = 0L;
    @SerializedName("tz") @Expose
    private String mTimeZone;
    @SerializedName("utterance")
    private String mUtterance;

    public History() {
    }

    /**
     * Each field takes the getter on its line, whose name often differs from the field's (the icon
     * URL comes from getSessionId(), the utterance from getLocale()), so the mapping cannot be
     * inferred from names and must be checked line by line when either side changes. A null info
     * throws NullPointerException at the first call.
     */
    public History(CapsuleRequestInfo info) {
        this.mCapsuleIconUrl = info.getSessionId();
        this.mCapsuleId = info.getCapsuleId();
        this.mCapsuleName = info.getCapsuleName();
        this.mConversationId = info.getConversationId();
        this.mDeviceLocale = info.getResultCode();
        this.mDeviceType = info.getDeviceName();
        this.mIsHiddenCapsule = info.getEnabledFlag();
        this.mLocationUsed = info.getResultFlag();
        this.mNlg = info.getPackageName();
        this.mReferenceRequestId = info.getAppId();
        this.mRequestId = info.getVersionName();
        this.mServiceId = info.getSvcId();
        this.mTimeStamp = info.getSequenceNumber();
        this.mTimeZone = info.getLanguage();
        this.mUtterance = info.getLocale();
    }

    public String getCapsuleIconUrl() {
        return mCapsuleIconUrl;
    }

    public void setCapsuleIconUrl(String capsuleIconUrl) {
        this.mCapsuleIconUrl = capsuleIconUrl;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    public String getCapsuleName() {
        return mCapsuleName;
    }

    public void setCapsuleName(String capsuleName) {
        this.mCapsuleName = capsuleName;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public void setConversationId(String conversationId) {
        this.mConversationId = conversationId;
    }

    public String getDeviceLocale() {
        return mDeviceLocale;
    }

    public void setDeviceLocale(String deviceLocale) {
        this.mDeviceLocale = deviceLocale;
    }

    public String getDeviceType() {
        // Drops everything up to and including the first '_'
        if (mDeviceType != null) {
            // With no '_', indexOf returns -1 and the whole value is kept: "ab_cd" gives "cd",
            // "ab" gives "ab", "a_b_c" gives "b_c".
            return mDeviceType.substring(mDeviceType.indexOf('_') + 1);
        }
        // A null type reads as empty text, not null, while setDeviceType and the JSON value keep
        // the raw prefixed form.
        return "";
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    public Boolean isHiddenCapsule() {
        return mIsHiddenCapsule;
    }

    public void setIsHiddenCapsule(Boolean isHiddenCapsule) {
        this.mIsHiddenCapsule = isHiddenCapsule;
    }

    public Boolean getLocationUsed() {
        return mLocationUsed;
    }

    public void setLocationUsed(Boolean locationUsed) {
        this.mLocationUsed = locationUsed;
    }

    public String getNlg() {
        return mNlg;
    }

    public void setNlg(String nlg) {
        this.mNlg = nlg;
    }

    public String getReferenceRequestId() {
        return mReferenceRequestId;
    }

    public void setReferenceRequestId(String referenceRequestId) {
        this.mReferenceRequestId = referenceRequestId;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String requestId) {
        this.mRequestId = requestId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    /**
     * Returns null if the JSON carries ts as null or setTimeStamp(null) was called; otherwise it
     * is 0 unless set.
     */
    public Long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public String getTimeZone() {
        return mTimeZone;
    }

    public void setTimeZone(String timeZone) {
        this.mTimeZone = timeZone;
    }

    public String getUtterance() {
        return mUtterance;
    }

    public void setUtterance(String utterance) {
        this.mUtterance = utterance;
    }

    /**
     * Prints only svcId, deviceType and conversationId, each with a newline appended to the value,
     * and uses the raw deviceType rather than the trimmed getter result; a null field prints as
     * "null" followed by the newline.
     */
    @Override
    public String toString() {

        return new ToStringBuilder(this)
                .append("svcId", this.mServiceId + "\n")
                .append("deviceType", this.mDeviceType + "\n")
                .append("conversationId", this.mConversationId + "\n")
                .toString();
    }
}
