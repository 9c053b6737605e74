/*
 * Holds one domain's name with its list of promotions, filled by Gson from JSON; the list comes
 * from the key "banners", not "promotionList".
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Banners {
    @com.google.gson.annotations.SerializedName("domainName")
    @Expose
    private String domainName;

    /**
     * Stays null when the JSON has no "banners" key, since no default is set.
     */
    @com.google.gson.annotations.SerializedName("banners")
    @Expose
    private List<Promotion> promotionList;

    public String getDomainName() {
        return domainName;
    }

    public List<Promotion> getPromotionList() {
        return promotionList;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setPromotionList(List<Promotion> promotionList) {
        this.promotionList = promotionList;
    }
}
