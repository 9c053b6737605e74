/*
 * Generic envelope pairing a server result with a typed detail payload; subclasses fix T, and
 * HttpExceptionHandler reads the result from parsed error bodies.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.common;

import com.samsung.android.bixby.agent.data.memberrepository.vo.common.Result;

public class ResponseCommon<T> {

    private T detail;
    private Result result;

    public T getDetail() {
        return detail;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Throws NullPointerException when no result was parsed or set.
     */
    public String getResultCode() {
        return result.getResultCode();
    }

    public void setDetail(T detail) {
        this.detail = detail;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
