/*
 * Carries one notification as Gson maps it from JSON; it is the element type of NotificationList's
 * items and the payload of NotificationDetail. Each field is bound to its JSON key through
 * @SerializedName, so the m-prefixed Java names never appear on the wire. All methods are plain
 * accessors with no checks.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("countryCode")
    @Expose
    private String mCountryCode;
    @SerializedName("deeplinkUrl")
    @Expose
    private String mDeeplinkUrl;
    /**
     * This is a boxed Long, as is mStartDateTime, so a missing key leaves null. Unboxing
     * getEndDateTme() or getStartDateTime() into a long then throws NullPointerException.
     */
    @SerializedName("endDateTime")
    @Expose
    private Long mEndDateTme;
    /**
     * The id is a String here, whereas Notice reads its "id" key into an int.
     */
    @SerializedName("id")
    @Expose
    private String mId;
    @SerializedName("imageUrl")
    @Expose
    private String mImageUrl;
    @SerializedName("languageCode")
    @Expose
    private String mLanguageCode;
    @SerializedName("startDateTime")
    @Expose
    private Long mStartDateTime;
    /**
     * status and type are kept as free strings, and this class enforces no set of allowed values
     * for them.
     */
    @SerializedName("status")
    @Expose
    private String mStatus;
    @SerializedName("text")
    @Expose
    private String mText;
    @SerializedName("title")
    @Expose
    private String mTitle;
    @SerializedName("type")
    @Expose
    private String mType;

    public String getCountryCode() {
        return this.mCountryCode;
    }

    public String getDeeplinkUrl() {
        return this.mDeeplinkUrl;
    }

    public Long getEndDateTme() {
        return this.mEndDateTme;
    }

    public String getId() {
        return this.mId;
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    public Long getStartDateTime() {
        return this.mStartDateTime;
    }

    public String getStatus() {
        return this.mStatus;
    }

    public String getText() {
        return this.mText;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String getType() {
        return this.mType;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.mDeeplinkUrl = deeplinkUrl;
    }

    public void setEndDateTme(Long endDateTme) {
        this.mEndDateTme = endDateTme;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    public void setStartDateTime(Long startDateTime) {
        this.mStartDateTime = startDateTime;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
