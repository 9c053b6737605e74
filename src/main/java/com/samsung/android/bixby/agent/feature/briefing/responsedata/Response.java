package com.samsung.android.bixby.agent.feature.briefing.responsedata;

import d.c.e.y.c_2;

/**
 * Common envelope where T fixes the result type. For example, Response<BriefingResultData> returns
 * a BriefingResultData from getResultData.
 */
public class Response<T extends ResultData> {

    @c_2("resultCode")
    private String mResultCode;

    @c_2("resultData")
    private T mResultData;

    @c_2("resultMessage")
    private String mResultMessage;

    @c_2("resultTraceId")
    private String mResultTraceId;

    public String getResultCode() {
        return mResultCode;
    }

    public T getResultData() {
        return mResultData;
    }

    public String getResultMessage() {
        return mResultMessage;
    }

    public String getResultTraceId() {
        return mResultTraceId;
    }
}
