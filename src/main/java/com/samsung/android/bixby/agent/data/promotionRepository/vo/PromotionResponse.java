package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import d.c.e.y.a;

import java.util.List;

/**
 * Result code and message plus a list of Banners. Every getter returns null for a field that was
 * never set.
 */
public class PromotionResponse {
    @d.c.e.y.c_2("resultCode")
    @a
    private String resultCode;

    @d.c.e.y.c_2("resultMessage")
    @a
    private String resultMessage;

    @d.c.e.y.c_2("resultList")
    @a
    private List<Banners> detail;

    public List<Banners> getDetail() {
        return detail;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setDetail(List<Banners> detail) {
        this.detail = detail;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

}
