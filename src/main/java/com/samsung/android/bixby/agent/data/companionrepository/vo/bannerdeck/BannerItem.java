/*
 * Plain Gson model for one banner. The annotated fields take their values from the server JSON by
 * the names in @SerializedName, and getters return every field as stored. Only id, title,
 * languageCode, description, type, bixbyLocale and read can be changed afterwards through setters.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.bannerdeck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner of a deck, as the server sends it and as the banneritem table stores it. deckId,
 * bixbyLocale, read and displayed are set on this side, not by the server.
 */
public class BannerItem {
    @Expose
    @SerializedName("groupId")
    private long groupId;
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * A primitive, so a startTime missing from the JSON reads as 0 rather than null.
     */
    @Expose
    @SerializedName("startTime")
    private long startTime;
    /**
     * Boxed, unlike startTime, so an absent or JSON-null endTime stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("endTime")
    private Long endTime;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * A missing itemOrder defaults to 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("itemOrder")
    private int itemOrder;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * imageUrl2, detailUrl2 and textColor2 are separate keys, and nothing here falls back from the
     * second value to the first when one is null.
     */
    @Expose
    @SerializedName("imageUrl2")
    private String imageUrl2;
    @Expose
    @SerializedName("detailUrl")
    private String detailUrl;
    @Expose
    @SerializedName("detailUrl2")
    private String detailUrl2;
    @Expose
    @SerializedName("deepLink")
    private String deepLink;
    /**
     * Also primitive, so an absent value means 0.
     */
    @Expose
    @SerializedName("displayTarget")
    private int displayTarget;
    /**
     * An absent value in the JSON means false.
     */
    @Expose
    @SerializedName("test")
    private boolean test;
    @Expose
    @SerializedName("textColor")
    private String textColor;
    @Expose
    @SerializedName("textColor2")
    private String textColor2;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("languageCode")
    private String languageCode;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("tag")
    private String tag;
    /**
     * Boxed Integer, so null tells an item with no pin order apart from one pinned at 0.
     */
    @Expose
    @SerializedName("pinOrder")
    private Integer pinOrder;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("subType")
    private String subType;
    @Expose
    @SerializedName("section")
    private String section;
    @Expose
    @SerializedName("condition")
    private String condition;
    private String deckId;
    private String bixbyLocale;
    private boolean read;
    private int displayed;

    public long getGroupId() {
        return groupId;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * May return null, and assigning the result to a long without a check throws
     * NullPointerException.
     */
    public Long getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getDetailUrl2() {
        return detailUrl2;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public int getDisplayTarget() {
        return displayTarget;
    }

    public boolean isTest() {
        return test;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextColor2() {
        return textColor2;
    }

    public String getText() {
        return text;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    /**
     * May return null, and unboxing the result without a check throws NullPointerException.
     */
    public Integer getPinOrder() {
        return pinOrder;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getSection() {
        return section;
    }

    public String getCondition() {
        return condition;
    }

    public String getDeckId() {
        return deckId;
    }

    public String getBixbyLocale() {
        return bixbyLocale;
    }

    /**
     * Named getRead, not isRead. It returns false until setRead(true) or reflection sets the
     * field.
     */
    public boolean getRead() {
        return read;
    }

    public int getDisplayed() {
        return displayed;
    }

    /**
     * Replaces the id taken from the server, and nothing here keeps the old value.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.bixbyLocale = bixbyLocale;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
