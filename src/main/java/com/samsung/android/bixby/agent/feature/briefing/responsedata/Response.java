/*
 * Generic envelope that Gson fills from a reply: a result code, message, trace id and a payload.
 * The payload's concrete type comes from the type argument, such as BriefingResultData for
 * BriefingResponse. Keys missing from the JSON leave fields null, and the getters return them
 * unchecked.
 */
package com.samsung.android.bixby.agent.feature.briefing.responsedata;

import com.google.gson.annotations.SerializedName;

public class Response<T extends ResultData> {

    @SerializedName("resultCode")
    private String mResultCode;

    @SerializedName("resultData")
    private T mResultData;

    @SerializedName("resultMessage")
    private String mResultMessage;

    @SerializedName("resultTraceId")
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
