/*
 * Gson-mapped promotion item whose text, image URLs, popup flags and date strings come from JSON,
 * plus three local fields (display flag, language code, read state) set by callers. Its date
 * checks parse startDate and endDate as epoch-millisecond strings and compare them with a
 * caller-given time. isExpired looks only at the end, while isNewBadgeCandidate tests a window
 * that starts at startDate, lasts NEW_PERIOD and must still be before endDate. isNew adds the read
 * state on top of that window.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Promotion {

    private String displayYN = "Y";

    /**
     * The empty-string default keeps getId non-null when the JSON omits "id", because Gson keeps
     * field initializers for a class with a no-arg constructor.
     */
    @com.google.gson.annotations.SerializedName("id")
    @Expose
    private String id = "";

    @com.google.gson.annotations.SerializedName("title")
    @Expose
    private String title;

    @com.google.gson.annotations.SerializedName("subtitle")
    @Expose
    private String subtitle;

    @com.google.gson.annotations.SerializedName("description")
    @Expose
    private String description;

    @com.google.gson.annotations.SerializedName("tags")
    @Expose
    List<String> tags;

    @com.google.gson.annotations.SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    @com.google.gson.annotations.SerializedName("thumbnailImgUrl")
    @Expose
    private String thumbnailImgUrl;

    @com.google.gson.annotations.SerializedName("cardImgUrl")
    @Expose
    private String cardImgUrl;

    @com.google.gson.annotations.SerializedName("popupNoticeYN")
    @Expose
    private String popupNoticeYN;

    @com.google.gson.annotations.SerializedName("popupImgUrl")
    @Expose
    private String popupImgUrl;

    @com.google.gson.annotations.SerializedName("topToPin")
    @Expose
    private String topToPin;

    @com.google.gson.annotations.SerializedName("startDate")
    @Expose
    private String startDate;

    @com.google.gson.annotations.SerializedName("endDate")
    @Expose
    String endDate;

    @com.google.gson.annotations.SerializedName("updateDate")
    @Expose
    private String updateDate;

    // 5 days
    private static final long NEW_PERIOD = 1 * 24 * 60 * 60 * 1000 * 5;

    @com.google.gson.annotations.SerializedName("link")
    @Expose
    private String link;

    @com.google.gson.annotations.SerializedName("endStatus")
    @Expose
    private String endStatus;

    private String languageCode = ""; // For set Language Code to Promotion Item
    /**
     * Local state changed only through setRead; once it is true, isNew returns false.
     */
    private boolean isRead = false;

    public String getDisplayYN() {
        return displayYN;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getThumbnailImgUrl() {
        return thumbnailImgUrl;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public String getPopupImgUrl() {
        return popupImgUrl;
    }

    public String getPopupNoticeYN() {
        return popupNoticeYN;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTopToPin() {
        return topToPin;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getLink() {
        return link;
    }

    public String getEndStatus() {
        return endStatus;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public boolean getRead() {
        return isRead;
    }


    public void setDisplayYN(String value) {
        displayYN = value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setThumbnailImgUrl(String imgUrl) {
        this.thumbnailImgUrl = imgUrl;
    }

    public void setCardImgUrl(String imgUrl) {
        this.cardImgUrl = imgUrl;
    }

    public void setPopupImgUrl(String imgUrl) {
        this.popupImgUrl = imgUrl;
    }

    public void setPopupNoticeYN(String value) {
        popupNoticeYN = value;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTopToPin(String topToPin) {
        this.topToPin = topToPin;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setEndStatus(String endStatus) {
        this.endStatus = endStatus;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * Parses endDate as decimal epoch milliseconds; a null or non-numeric value makes
     * Long.parseLong throw NumberFormatException. The test is strict, so an end equal to ago is
     * not yet expired: end 1000 with ago 1000 gives false.
     */
    public boolean isExpired(long ago) {
        long endTimeInMillis = Long.parseLong(endDate);
        return (endTimeInMillis < ago);
    }

    /**
     * The time window is evaluated first, so the date strings are parsed, and may throw, even for
     * an item already read; a read item inside the window gives false.
     */
    public boolean isNew(long ago) {
        return isNewBadgeCandidate(ago) && !isRead;
    }

    /**
     * True when ago is below startDate plus NEW_PERIOD (432,000,000 ms) and also below endDate.
     * Example: start 1,000,000,000, end 2,000,000,000, ago 1,200,000,000 gives 1,432,000,000 >
     * 1,200,000,000 and 1,200,000,000 < 2,000,000,000, so true; ago 1,500,000,000 fails the first
     * test. Both strings must parse as longs.
     */
    public boolean isNewBadgeCandidate(long ago) {
        long startTimeInMillis = Long.parseLong(startDate);
        return ((startTimeInMillis + NEW_PERIOD) > ago && ago < Long.parseLong(endDate));
    }
}
