/*
 * Generic response envelope pairing a typed detail payload with a shared Result object; callers
 * read the payload and the result code separately after setting both.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.vo.common;

import com.samsung.android.bixby.agent.data.common.vo.Result;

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
     * Requires result to be set first; with result still null this throws NullPointerException
     * instead of returning a code.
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
