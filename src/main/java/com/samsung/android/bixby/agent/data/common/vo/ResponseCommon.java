/*
 * Generic envelope that Gson fills from a response with a "result" object and a "detail" payload
 * of type T. The no-argument constructor lets Gson create it.
 */
package com.samsung.android.bixby.agent.data.common.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseCommon<T> {

    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("detail")
    @Expose
    private T detail;

    public ResponseCommon() {
    }

    public T getDetail() {
        return detail;
    }

    public void setDetail(T detail) {
        this.detail = detail;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
