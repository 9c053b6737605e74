/*
 * Holds one conversation-history entry, which Gson reads and writes through the serialized name on
 * each field. An entry is built by Gson, by the no-argument constructor plus setters, or by
 * copying from a CapsuleRequestInfo or a ConversationHistoryEvent. Getters return the stored
 * values, except getDeviceType, which trims a prefix on read. toString prints only three
 * identifying fields.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory;

import com.samsung.android.bixby.agent.common.event.bus.CapsuleRequestInfo;
import com.samsung.android.bixby.agent.common.share.eventbus.ConversationHistoryEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Optional;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * 대화목록 단일 대화에 대한 정보를 담는다.
 */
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
     * The 0L default keeps the timestamp non-null when ts is absent and the no-argument
     * constructor is used; setters and the copy constructors replace it.
     */
    @SerializedName("ts")
    private Long mTimeStamp = 0L;

    @SerializedName("tz")
    @Expose
    private String mTimeZone;

    @SerializedName("utterance")
    private String mUtterance;

    /**
     * Gson uses this constructor when one is present, so field initializers such as the 0L
     * timestamp run during deserialization.
     */
    public History() {
    }

    public String getCapsuleIconUrl() {
        return mCapsuleIconUrl;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getCapsuleName() {
        return mCapsuleName;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getDeviceLocale() {
        return mDeviceLocale;
    }

    /**
     * Drops everything up to and including the first underscore, so "A_B" gives "B". With no
     * underscore, indexOf returns -1 and the whole string is kept. A trailing underscore gives "",
     * and a null type also gives "".
     */
    public String getDeviceType() {
        return Optional.ofNullable(mDeviceType)
                .map(s -> s.substring(s.indexOf('_') + 1))
                .orElse("");
    }

    /**
     * Boxed value: null when locationUsed was absent.
     */
    public Boolean getLocationUsed() {
        return mLocationUsed;
    }

    public String getNlg() {
        return mNlg;
    }

    public String getReferenceRequestId() {
        return mReferenceRequestId;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public Long getTimeStamp() {
        return mTimeStamp;
    }

    public String getTimeZone() {
        return mTimeZone;
    }

    public String getUtterance() {
        return mUtterance;
    }

    /**
     * Boxed value: null when capsuleHidden was absent from the JSON.
     */
    public Boolean isHiddenCapsule() {
        return mIsHiddenCapsule;
    }

    public void setCapsuleIconUrl(String capsuleIconUrl) {
        this.mCapsuleIconUrl = capsuleIconUrl;
    }

    public void setCapsuleId(String capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    public void setCapsuleName(String capsuleName) {
        this.mCapsuleName = capsuleName;
    }

    public void setConversationId(String conversationId) {
        this.mConversationId = conversationId;
    }

    public void setDeviceLocale(String deviceLocale) {
        this.mDeviceLocale = deviceLocale;
    }

    /**
     * Stores the raw value; getDeviceType trims it on read, while toString shows it untrimmed.
     */
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    public void setIsHiddenCapsule(Boolean isHiddenCapsule) {
        this.mIsHiddenCapsule = isHiddenCapsule;
    }

    public void setLocationUsed(Boolean locationUsed) {
        this.mLocationUsed = locationUsed;
    }

    public void setNlg(String nlg) {
        this.mNlg = nlg;
    }

    public void setReferenceRequestId(String referenceRequestId) {
        this.mReferenceRequestId = referenceRequestId;
    }

    public void setRequestId(String requestId) {
        this.mRequestId = requestId;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    public void setTimeStamp(Long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public void setTimeZone(String timeZone) {
        this.mTimeZone = timeZone;
    }

    public void setUtterance(String utterance) {
        this.mUtterance = utterance;
    }

    /**
     * Prints only svcId, the raw deviceType and conversationId, each followed by a newline;
     * utterance and the other fields are left out.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("svcId", mServiceId + "\n")
                .append("deviceType", mDeviceType + "\n")
                .append("conversationId", mConversationId + "\n")
                .toString();
    }

    /**
     * Each field is taken from the CapsuleRequestInfo getter on its line, with no trimming or
     * checks; a null argument throws NullPointerException.
     */
    public History(CapsuleRequestInfo capsuleRequestInfo) {
        mCapsuleIconUrl = capsuleRequestInfo.getSessionId();
        mCapsuleId = capsuleRequestInfo.getCapsuleId();
        mCapsuleName = capsuleRequestInfo.getCapsuleName();
        mConversationId = capsuleRequestInfo.getConversationId();
        mDeviceLocale = capsuleRequestInfo.getResultCode();
        mDeviceType = capsuleRequestInfo.getDeviceName();
        mIsHiddenCapsule = capsuleRequestInfo.getEnabledFlag();
        mLocationUsed = capsuleRequestInfo.getResultFlag();
        mNlg = capsuleRequestInfo.getPackageName();
        mReferenceRequestId = capsuleRequestInfo.getAppId();
        mRequestId = capsuleRequestInfo.getVersionName();
        mServiceId = capsuleRequestInfo.getSvcId();
        // This overwrites the 0L default with whatever the sequence-number getter returns.
        mTimeStamp = capsuleRequestInfo.getSequenceNumber();
        mTimeZone = capsuleRequestInfo.getLanguage();
        mUtterance = capsuleRequestInfo.getLocale();
    }

    /**
     * Copies the conversation-history event posted on the event bus, field by field.
     */
    public History(ConversationHistoryEvent event) {
        // Fields are read directly from the event object, so a renamed field on either side must
        // be changed in both; a null event throws NullPointerException.
        mCapsuleIconUrl = event.mCapsuleIconUrl;
        mCapsuleId = event.mCapsuleId;
        mCapsuleName = event.mCapsuleName;
        mConversationId = event.mConversationId;
        mDeviceLocale = event.mDeviceLocale;
        mDeviceType = event.mDeviceType;
        mIsHiddenCapsule = event.mIsHiddenCapsule;
        mLocationUsed = event.mLocationUsed;
        mNlg = event.mNlg;
        mReferenceRequestId = event.mReferenceRequestId;
        mRequestId = event.mRequestId;
        mServiceId = event.mServiceId;
        mTimeStamp = event.mTimeStamp;
        mTimeZone = event.mTimeZone;
        mUtterance = event.mUtterance;
    }

}
