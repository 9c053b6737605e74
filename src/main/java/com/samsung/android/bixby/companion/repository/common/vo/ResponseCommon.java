package com.samsung.android.bixby.companion.repository.common.vo;

import d.c.e.y.a;
import d.c.e.y.c_2;

/**
 * Pairs a response detail of any type with its Result.
 */
public class ResponseCommon <T> {
    @a
    @c_2("detail")
    private T detail;

    @a
    @c_2("result")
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
