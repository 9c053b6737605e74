package com.samsung.android.bixby.onboarding.model.responsedata;

/**
 * Shared wrapper holding a result and a detail whose type each subclass fixes. Both are null until
 * set.
 */
public class ResponseCommonV2<T> {
    private CommonResult result;
    private T detail;

    public T getDetail() {
        return detail;
    }

    public CommonResult getResult() {
        return result;
    }

    public void setDetail(T detailV2) {
        detail = detailV2;
    }

    public void setResult(CommonResult commonResult) {
        result = commonResult;
    }
}
