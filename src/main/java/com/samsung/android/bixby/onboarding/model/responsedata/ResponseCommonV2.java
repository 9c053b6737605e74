/*
 * Generic reply wrapper that pairs a Result with a detail of type T. Subclasses fix T, for example
 * EndpointsResponseV2 with EndpointsDetail; both fields start null.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

import com.samsung.android.bixby.agent.data.memberrepository.vo.common.Result;

public class ResponseCommonV2<T> {
    private Result result;
    private T detail;

    public T getDetail() {
        return detail;
    }

    public Result getResult() {
        return result;
    }

    public void setDetail(T detailV2) {
        detail = detailV2;
    }

    public void setResult(Result commonResult) {
        result = commonResult;
    }
}
