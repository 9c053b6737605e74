/*
 * Gson envelope for a promotion reply: a result code and message and, under the key "resultList",
 * a list of Banners, each holding one domain's promotions; accessors only read or replace the
 * fields.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PromotionResponse {
    @com.google.gson.annotations.SerializedName("resultCode")
    @Expose
    private String resultCode;

    @com.google.gson.annotations.SerializedName("resultMessage")
    @Expose
    private String resultMessage;

    /**
     * Null when the reply lacks "resultList", so callers must check it before iterating.
     */
    @com.google.gson.annotations.SerializedName("resultList")
    @Expose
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
