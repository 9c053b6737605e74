/*
 * One conversation-history record, mapped field by field to JSON keys through Gson annotations. It
 * can be filled by Gson through the no-argument constructor or copied from a HistoryEvent, which
 * converts the device type to a string. Getters return the stored values, except getDeviceType,
 * which trims the stored string. toString passes only the service id, device type and conversation
 * id to a FieldFormatter.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.vo.conversationhistory;

import formatting.FieldFormatter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import history.HistoryEvent;

import java.util.Optional;
import java.util.function.Function;

public class History {
    @SerializedName("ts")
    private Long mTimeStamp = 0L;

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

    /**
     * The Expose annotation only has effect when Gson is built to exclude fields without it; with
     * such a Gson, tz is the only field of this class that is read or written.
     */
    @Expose
    @SerializedName("tz")
    private String mTimeZone;

    @SerializedName("utterance")
    private String mUtterance;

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

    public History() {
    }

    /**
     * Copies each HistoryEvent field one to one, so historyEvent must not be null.
     */
    public History(HistoryEvent historyEvent) {
        this.mCapsuleIconUrl = historyEvent.capsuleIconUrl;
        this.mCapsuleId = historyEvent.capsuleId;
        this.mCapsuleName = historyEvent.capsuleName;
        this.mConversationId = historyEvent.conversationId;
        this.mDeviceLocale = historyEvent.deviceLocale;
        // A null device type becomes an empty string rather than null; any other object is stored
        // through its toString. getDeviceType later returns the text after the first underscore,
        // so a stored "a_b_c" reads back as "b_c".
        this.mDeviceType = Optional.ofNullable(historyEvent.deviceType)
                .map(Object::toString)
                .orElse("");
        this.mIsHiddenCapsule = historyEvent.isHiddenCapsule;
        this.mLocationUsed = historyEvent.locationUsed;
        this.mNlg = historyEvent.nlg;
        this.mReferenceRequestId = historyEvent.referenceRequestId;
        this.mRequestId = historyEvent.requestId;
        this.mServiceId = historyEvent.serviceId;
        this.mTimeStamp = historyEvent.timeStamp;
        this.mTimeZone = historyEvent.timeZone;
        this.mUtterance = historyEvent.utterance;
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

    // Returns the part after the first underscore, or the whole value if there is none.
    public String getDeviceType() { return Optional.ofNullable(this.mDeviceType)
            .map((Function<String, String>)
                    it -> { return it.substring(it.indexOf('_') + 1); })
            .orElse("");
    }

    /**
     * Boolean wrapper fields default to null when the JSON omits them, so callers must check for
     * null before unboxing.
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
     * May return null, like getLocationUsed; using it directly in a condition unboxes it and
     * throws NullPointerException on null.
     */
    public Boolean isHiddenCapsule() {
        return mIsHiddenCapsule;
    }

    public void setCapsuleIconUrl(String capsuleIconUrl) {
        mCapsuleIconUrl = capsuleIconUrl;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setCapsuleName(String capsuleName) {
        mCapsuleName = capsuleName;
    }

    public void setConversationId(String conversationId) {
        mConversationId = conversationId;
    }

    public void setDeviceLocale(String deviceLocale) {
        mDeviceLocale = deviceLocale;
    }

    /**
     * Stores the raw value; the underscore trimming happens only when it is read back through
     * getDeviceType.
     */
    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setIsHiddenCapsule(Boolean isHiddenCapsule) {
        mIsHiddenCapsule = isHiddenCapsule;
    }

    public void setLocationUsed(Boolean locationUsed) {
        mLocationUsed = locationUsed;
    }

    public void setNlg(String nlg) {
        mNlg = nlg;
    }

    public void setReferenceRequestId(String referenceRequestId) {
        mReferenceRequestId = referenceRequestId;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public void setTimeStamp(Long timeStamp) {
        mTimeStamp = timeStamp;
    }

    public void setTimeZone(String timeZone) {
        mTimeZone = timeZone;
    }

    public void setUtterance(String utterance) {
        mUtterance = utterance;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text "null", so a missing service id is
        // passed as "null\n", not skipped.
        FieldFormatter formatter = new FieldFormatter(this);
        formatter.addField(mServiceId + "\n", "svcId");
        formatter.addField(mDeviceType + "\n", "deviceType");
        formatter.addField(mConversationId + "\n", "conversationId");

        return formatter.toString();
    }
}
