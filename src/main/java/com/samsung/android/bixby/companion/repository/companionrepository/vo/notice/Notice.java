/*
 * Holds one notice record as Gson maps it from JSON. Fifteen annotated fields take their values
 * from the keys named in @SerializedName, and four more fields hold local state that callers fill
 * in through setters. Every member but toString is a plain accessor, so no value is checked or
 * converted on the way in or out.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.notice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notice {
    /**
     * The JSON key is "id" but the field is recordId, so JSON built by hand must use "id", while
     * code reading the object calls getRecordId.
     */
    @SerializedName("id")
    @Expose
    private int recordId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("buttonType")
    @Expose
    private int buttonType;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("noticeText")
    @Expose
    private String noticeText;
    @SerializedName("buttonName")
    @Expose
    private String buttonName;
    /**
     * This is a boxed Boolean, unlike the primitive fields around it, so it stays null when the
     * key is absent. Unboxing getTest() into a boolean then throws NullPointerException.
     */
    @SerializedName("test")
    @Expose
    private Boolean test;
    @SerializedName("actionUri")
    @Expose
    private String actionUri;
    /**
     * startTime and endTime are primitive longs, so a missing key leaves 0, which can't be told
     * apart from a 0 the server actually sent.
     */
    @SerializedName("startTime")
    @Expose
    private long startTime;
    @SerializedName("endTime")
    @Expose
    private long endTime;
    @SerializedName("contentUrl")
    @Expose
    private String contentUrl;
    @SerializedName("priority")
    @Expose
    private int priority;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    private boolean recall;
    private boolean isRead;
    private long syncTime;
    /**
     * This starts as an empty string rather than null, so readers get "" until setBixbyLocale is
     * called. Gson uses the implicit no-arg constructor here, so instances it builds also start
     * with this value.
     */
    private String bixbyLocale = "";

    public String getActionUri() {
        return this.actionUri;
    }

    public String getBixbyLocale() {
        return this.bixbyLocale;
    }

    public String getButtonName() {
        return this.buttonName;
    }

    public int getButtonType() {
        return this.buttonType;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public String getNoticeText() {
        return this.noticeText;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getRecordId() {
        return this.recordId;
    }

    public long getSyncTime() {
        return this.syncTime;
    }

    /**
     * syncTime is only set from outside; nothing in this class derives it from startTime, endTime
     * or any other field.
     */
    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public Boolean getTest() {
        return this.test;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public boolean isRecall() {
        return this.recall;
    }

    public void setActionUri(String actionUri) {
        this.actionUri = actionUri;
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.bixbyLocale = bixbyLocale;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRecall(boolean recall) {
        this.recall = recall;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTest(Boolean test) {
        this.test = test;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a multi-line summary for logs that starts with a separator line. It leaves out type,
     * description, buttonType, imageUrl and syncTime, and any null field shows as the text null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n=========");
        sb.append("\nrecordId:\t");
        sb.append(this.recordId);
        sb.append("\ntitle:\t");
        sb.append(this.title);
        sb.append("\ncontentUrl:");
        sb.append(this.contentUrl);
        sb.append("\nstartTime:");
        sb.append(this.startTime);
        sb.append("\nendTime:\t");
        sb.append(this.endTime);
        sb.append("\ntest:\t");
        sb.append(this.test);
        sb.append("\nlanguageCode:");
        sb.append(this.languageCode);
        sb.append("\nnoticeText:");
        sb.append(this.noticeText);
        sb.append("\nbuttonName:");
        sb.append(this.buttonName);
        sb.append("\nactionUri:\t");
        sb.append(this.actionUri);
        sb.append("\nrecall:\t");
        sb.append(this.recall);
        sb.append("\npriority:");
        sb.append(this.priority);
        sb.append("\nisRead:");
        sb.append(this.isRead);
        sb.append("\nbixbyLocale:");
        sb.append(this.bixbyLocale);
        return sb.toString();
    }
}
