/*
 * Gson envelope for a popup reply: a result code and message plus a list of PopupInfo read from
 * the JSON key "information" into detail, with no accessors.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PopupInfoResponse {
    @com.google.gson.annotations.SerializedName("resultCode")
    @Expose
    private String resultCode;

    @com.google.gson.annotations.SerializedName("resultMessage")
    @Expose
    private String resultMessage;

    @com.google.gson.annotations.SerializedName("information")
    @Expose
    private List<PopupInfo> detail;

}
