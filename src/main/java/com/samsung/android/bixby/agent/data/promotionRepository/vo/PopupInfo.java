/*
 * Gson-mapped popup details: a display window given by start and end date strings, an image URL
 * and a link, plus two flags for whether the user took part and accepted terms. Fields are only
 * read and replaced through accessors; no parsing or checking happens here.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import com.google.gson.annotations.Expose;

public class PopupInfo {

    /**
     * Kept as the raw JSON string, unlike Promotion, whose dates are parsed as epoch milliseconds.
     */
    @com.google.gson.annotations.SerializedName("startDate")
    @Expose
    private String startDate;

    @com.google.gson.annotations.SerializedName("endDate")
    @Expose
    private String endDate;

    @com.google.gson.annotations.SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    @com.google.gson.annotations.SerializedName("link")
    @Expose
    private String link;

    /**
     * These primitive flags default to false when the JSON omits "participated" or "termAccepted",
     * while the String fields stay null.
     */
    @com.google.gson.annotations.SerializedName("participated")
    @Expose
    private boolean participated;

    @com.google.gson.annotations.SerializedName("termAccepted")
    @Expose
    private boolean termAccepted;

    public String getEndDate() {
        return endDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isParticipated() {
        return participated;
    }

    public boolean isTermAccepted() {
        return termAccepted;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setParticipated(boolean participated) {
        this.participated = participated;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTermAccepted(boolean termAccepted) {
        this.termAccepted = termAccepted;
    }

}
