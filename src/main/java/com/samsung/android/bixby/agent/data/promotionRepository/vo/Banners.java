package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import d.c.e.y.a;

import java.util.List;

/**
 * Groups a list of promotions under one domain name. Either getter returns null if that field was
 * never set.
 */
public class Banners {
    @d.c.e.y.c_2("domainName")
    @a
    private String domainName;

    @d.c.e.y.c_2("banners")
    @a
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
