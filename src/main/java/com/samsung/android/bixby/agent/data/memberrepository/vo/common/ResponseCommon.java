/*
 * Generic envelope for server replies: a typed detail payload plus a Result holding the result
 * code.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.common;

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
     * This throws NullPointerException when result is absent; check getResult() first if it may be
     * missing, as HttpExceptionHandler does.
     */
    public String getResultCode() {
        return this.result.getResultCode();
    }

    public void setDetail(T detail) {
        this.detail = detail;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
