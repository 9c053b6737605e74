/*
 * Mutable event carrying details of a capsule request: session, capsule, conversation, result,
 * version, locale and app identifiers. It is filled through setters after the no-argument
 * constructor. Every field starts null, and getters return values as set, except getDeviceName,
 * which derives a name from deviceType. toString reports only five of the fields.
 */
package com.samsung.android.bixby.agent.common.event.bus;

import java.util.Optional;

public class CapsuleRequestInfo extends BixbyEvent {

    private String sessionId;
    private String capsuleId;
    private String capsuleName;
    /**
     * Read back only through getDeviceName, in transformed form.
     */
    private String deviceType;
    private String conversationId;
    private String resultCode;
    /**
     * The boxed Boolean and Long fields stay null until set, so unboxing an unset getter result
     * into a primitive throws NullPointerException.
     */
    private Boolean resultFlag;
    private Boolean enabledFlag;
    private String versionName;
    private String svcId;
    private Long sequenceNumber;
    private String language;
    private String locale;
    private String packageName;
    private String appId;


    public CapsuleRequestInfo() {
    }


    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }


    public void setSvcId(String svcId) {
        this.svcId = svcId;
    }


    public void setSequenceNumber(Long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }


    public void setLanguage(String language) {
        this.language = language;
    }


    public void setLocale(String locale) {
        this.locale = locale;
    }


    public String getSessionId() {
        return sessionId;
    }


    public String getCapsuleId() {
        return capsuleId;
    }


    public String getCapsuleName() {
        return capsuleName;
    }


    public String getConversationId() {
        return conversationId;
    }


    public String getResultCode() {
        return resultCode;
    }


    /**
     * Keeps the text after the first underscore: "A_B_C" gives "B_C". With no underscore, indexOf
     * returns -1 and the +1 makes the start 0, so the whole string comes back. A null deviceType
     * gives "".
     */
    public String getDeviceName() {
        return Optional.ofNullable(deviceType)
                .map(s -> s.substring(s.indexOf('_') + 1)).orElse("");
    }


    public Boolean getResultFlag() {
        return resultFlag;
    }


    public String getPackageName() {
        return packageName;
    }


    public String getAppId() {
        return appId;
    }


    public String getVersionName() {return versionName;}


    public String getSvcId() {return svcId;}


    public Long getSequenceNumber() {return sequenceNumber;}


    public String getLanguage() {return language;}


    public String getLocale() {return locale;}


    public Boolean getEnabledFlag() {
        return enabledFlag;
    }


    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }


    public void setCapsuleName(String capsuleName) {
        this.capsuleName = capsuleName;
    }


    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }


    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }


    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }


    /**
     * The parameter name differs from the field, but the setter still assigns enabledFlag.
     */
    public void setEnabledFlag(Boolean flag) {
        this.enabledFlag = flag;
    }


    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }


    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        // Each value has "\n" appended, so the output spans several lines and a null field prints
        // as "null\n". sessionId, resultCode, locale and the other fields not listed are left out.
        return new org.apache.commons.lang3.builder.ToStringBuilder(this)
                .append("svcId", svcId + "\n")
                .append("capsuleId", capsuleId + "\n")
                .append("capsuleName", capsuleName + "\n")
                .append("deviceType", deviceType + "\n")
                .append("conversationId", conversationId + "\n")
                .toString();
    }
}
