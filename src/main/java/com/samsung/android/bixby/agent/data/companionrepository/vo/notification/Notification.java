/*
 * Holds a Gson-mapped record for one notification item: id, type, status, title, text, an image
 * URL, a deeplink URL, language and country codes, and start and end times. NotificationList holds
 * these in its items array, and NotificationDetail wraps one under the notification key. Every
 * accessor reads or writes its field as it stands, with no validation or conversion.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("countryCode") @Expose private String mCountryCode;
    @SerializedName("deeplinkUrl") @Expose private String mDeeplinkUrl;
    /**
     * This is a boxed Long, so an absent endDateTime stays null, and unboxing it into a long
     * without a check throws NullPointerException. The accessor names keep the spelling
     * EndDateTme.
     */
    @SerializedName("endDateTime") @Expose private Long mEndDateTme;
    @SerializedName("id") @Expose private String mId;
    @SerializedName("imageUrl") @Expose private String mImageUrl;
    @SerializedName("languageCode") @Expose private String mLanguageCode;
    /**
     * This is also a boxed Long and stays null when absent. Nothing here compares the start time
     * with the end time.
     */
    @SerializedName("startDateTime") @Expose private Long mStartDateTime;
    /**
     * Status and type arrive as free strings, and nothing here limits them to a fixed set of
     * values.
     */
    @SerializedName("status") @Expose private String mStatus;
    @SerializedName("text") @Expose private String mText;
    @SerializedName("title") @Expose private String mTitle;
    @SerializedName("type") @Expose private String mType;

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getDeeplinkUrl() {
        return mDeeplinkUrl;
    }

    public Long getEndDateTme() {
        return mEndDateTme;
    }

    public String getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public Long getStartDateTime() {
        return mStartDateTime;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    public void setDeeplinkUrl(String mDeeplinkUrl) {
        this.mDeeplinkUrl = mDeeplinkUrl;
    }

    public void setEndDateTme(Long mEndDateTme) {
        this.mEndDateTme = mEndDateTme;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public void setLanguageCode(String mLanguageCode) {
        this.mLanguageCode = mLanguageCode;
    }

    public void setStartDateTime(Long mStartDateTime) {
        this.mStartDateTime = mStartDateTime;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
