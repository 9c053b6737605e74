package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import d.c.e.y.a;

/**
 * Popup details with dates kept as plain strings. Nothing in this class parses or compares them.
 */
public class PopupInfo {

    @d.c.e.y.c_2("startDate")
    @a
    private String startDate;

    @d.c.e.y.c_2("endDate")
    @a
    private String endDate;

    @d.c.e.y.c_2("imgUrl")
    @a
    private String imgUrl;

    @d.c.e.y.c_2("link")
    @a
    private String link;

    /**
     * The two boolean flags stay false until they are set, so "not set" and "false" look the same.
     */
    @d.c.e.y.c_2("participated")
    @a
    private boolean participated;

    @d.c.e.y.c_2("termAccepted")
    @a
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
