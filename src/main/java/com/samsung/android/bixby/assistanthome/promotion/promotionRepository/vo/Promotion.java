/*
 * Value object for one promotion mapped from JSON by key, plus three local fields (language code,
 * read flag, display flag) that carry no JSON name. Start and end dates are kept as strings and
 * parsed as long values only in isExpired and isNewBadgeCandidate, which compare them with a time
 * the caller supplies; isNew adds the read flag on top of the badge check.
 */
package com.samsung.android.bixby.assistanthome.promotion.promotionRepository.vo;

import app.json.JsonName;

import java.util.List;

public class Promotion {
    /**
     * isNewBadgeCandidate adds this same value written as a literal, so changing only this
     * constant does not change that check.
     */
    private static final long NEW_PERIOD = 432000000L;
    @JsonName("cardImgUrl")
    private String cardImgUrl;
    @JsonName("description")
    private String description;
    @JsonName("tags")
    List<String> tags;
    @JsonName("endDate")
    String endDate;
    @JsonName("startDate")
    private String startDate;
    @JsonName("topToPin")
    private String topToPin;
    @JsonName("imgUrl")
    private String imgUrl;
    @JsonName("link")
    private String link;
    @JsonName("thumbnailImgUrl")
    private String thumbnailImgUrl;
    @JsonName("title")
    private String title;
    @JsonName("endStatus")
    private String endStatus;
    @JsonName("updateDate")
    private String updateDate;
    @JsonName("popupNoticeYN")
    private String popupNoticeYN;
    @JsonName("popupImgUrl")
    private String popupImgUrl;
    @JsonName("subtitle")
    private String subtitle;
    /**
     * Not mapped from JSON; starts empty until setLanguageCode.
     */
    private String languageCode = "";
    @JsonName("id")
    private String id = "";
    /**
     * Local read state, false until setRead(true); once true, isNew returns false.
     */
    private boolean isRead = false;
    /**
     * Not mapped from JSON; starts as Y.
     */
    private String displayYN = "Y";

    public String getCardImgUrl() {
        return this.cardImgUrl;
    }
    public String getDescription() {
        return this.description;
    }
    public String getDisplayYN() {
        return this.displayYN;
    }
    public String getEndDate() {
        return this.endDate;
    }
    public String getEndStatus() {
        return this.endStatus;
    }
    public String getId() {
        return this.id;
    }
    public String getImgUrl() {
        return this.imgUrl;
    }
    public String getLanguageCode() {
        return this.languageCode;
    }
    public String getLink() {
        return this.link;
    }

    public String getPopupImgUrl() {
        return this.popupImgUrl;
    }

    public String getPopupNoticeYN() {
        return this.popupNoticeYN;
    }

    public boolean getRead() {
        return this.isRead;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getThumbnailImgUrl() {
        return this.thumbnailImgUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopToPin() {
        return this.topToPin;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    /**
     * Parses endDate on each call; a null or non-numeric value throws NumberFormatException.
     * Example: endDate 100 is expired at time 101 but not at 100.
     */
    public boolean isExpired(long currentTime) {
        return Long.parseLong(this.endDate) < currentTime;
    }

    /**
     * True only for a badge candidate that has not been marked read.
     */
    public boolean isNew(long currentTime) {
        return this.isNewBadgeCandidate(currentTime) && !this.isRead;
    }

    /**
     * Both bounds are strict. Example: startDate 1000, endDate 500000000: the window ends at 1000
     * + 432000000 = 432001000, so time 432000999 qualifies and 432001000 does not; a time at or
     * past 500000000 also fails. Both dates are parsed, so either being null or non-numeric
     * throws.
     */
    public boolean isNewBadgeCandidate(long currentTime) {
        return Long.parseLong(this.startDate) + 432000000L > currentTime && currentTime < Long.parseLong(this.endDate);
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayYN(String displayYN) {
        this.displayYN = displayYN;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndStatus(String endStatus) {
        this.endStatus = endStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }


    public void setLink(String link) {
        this.link = link;
    }

    public void setPopupImgUrl(String popupImgUrl) {
        this.popupImgUrl = popupImgUrl;
    }

    public void setPopupNoticeYN(String popupNoticeYN) {
        this.popupNoticeYN = popupNoticeYN;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setThumbnailImgUrl(String thumbnailImgUrl) {
        this.thumbnailImgUrl = thumbnailImgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopToPin(String topToPin) {
        this.topToPin = topToPin;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
