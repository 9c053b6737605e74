/*
 * Generic envelope for a server reply, read by Gson: the JSON "detail" object maps to the caller's
 * type T and "result" to a Result. Because T is erased at runtime, Gson needs the full
 * parameterized type to build detail as T.
 */
package com.samsung.android.bixby.companion.repository.common.vo;

import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseCommon <T> {
    @Expose
    @SerializedName("detail")
    private T detail;

    @Expose
    @SerializedName("result")
    private Result result;

    public T getDetail() {
        return detail;
    }

    public Result getResult() {
        return result;
    }

    public void setDetail(T detail) {
        this.detail = detail;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
