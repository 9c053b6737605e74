/*
 * Gson model for a response whose only mapped field is result; Gson ignores any other JSON keys.
 */
package com.samsung.android.bixby.agent.data.common.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server envelope that holds only a "result".
 */
public class ResponseSimple {

    @SerializedName("result")
    @Expose
    private Result result;

    public ResponseSimple() {
    }

    public Result getResult() {
        return result;
    }
}
