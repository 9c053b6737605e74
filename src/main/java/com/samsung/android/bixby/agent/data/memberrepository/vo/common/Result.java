/*
 * Gson copies resultCode and resultMessage into this holder. Either stays null when its key is
 * absent, and the code is the one value that can be overwritten afterwards through its setter.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "result" part of a server response: a code and a message.
 */
public class Result {

    @SerializedName("resultCode")
    @Expose
    private String resultCode;
    @SerializedName("resultMessage")
    @Expose
    private String resultMessage;

    public Result() {
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
