package com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory;

import com.samsung.android.bixby.agent.common.event.bus.CapsuleRequestInfo;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.Optional;

import l.a.a.b.i.h_2;

/**
 * 대화목록 단일 대화에 대한 정보를 담는다.
 */
public class History {
    @c_2("capsuleIconUrl")
    private String mCapsuleIconUrl;

    @c_2("capsuleId")
    private String mCapsuleId;

    @c_2("capsuleName")
    private String mCapsuleName;

    @c_2("conversationId")
    private String mConversationId;

    @c_2("deviceLocale")
    private String mDeviceLocale;

    @c_2("deviceType")
    private String mDeviceType;

    @c_2("capsuleHidden")
    private Boolean mIsHiddenCapsule;

    @c_2("locationUsed")
    private Boolean mLocationUsed;

    @c_2("nlg")
    private String mNlg;

    @c_2("referenceRequestId")
    private String mReferenceRequestId;

    @c_2("requestId")
    private String mRequestId;

    @c_2("svcId")
    private String mServiceId;

    /**
     * Starts at 0 with the no-argument constructor, but the setter can still store null.
     */
    @c_2("ts")
    private Long mTimeStamp = 0L;

    @c_2("tz")
    @a
    private String mTimeZone;

    @c_2("utterance")
    private String mUtterance;

    /**
     * Leaves every field null except mTimeStamp.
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
     * Drops everything up to and including the first '_': "x_y_z" gives "y_z". With no '_',
     * indexOf is -1, so the whole string is kept. A null field gives "".
     */
    public String getDeviceType() {
        return Optional.ofNullable(mDeviceType)
                .map(s -> s.substring(s.indexOf('_') + 1))
                .orElse("");
    }

    /**
     * Boxed, so this returns null until it is set.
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
     * Boxed, so this returns null until it is set.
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

    @Override
    public String toString() {
        // Lists only svcId, deviceType and conversationId. Each value gets a trailing newline, and
        // a null field prints as "null". It shows the raw mDeviceType, not the trimmed
        // getDeviceType value.
        return new h_2(this)
                .e("svcId", mServiceId + "\n")
                .e("deviceType", mDeviceType + "\n")
                .e("conversationId", mConversationId + "\n")
                .toString();
    }

    /**
     * Fills every field from capsuleRequestInfo; a null argument throws NullPointerException at
     * the first getter call.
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
        mTimeStamp = capsuleRequestInfo.getSequenceNumber();
        mTimeZone = capsuleRequestInfo.getLanguage();
        mUtterance = capsuleRequestInfo.getLocale();
    }

}
