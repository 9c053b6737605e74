/*
 * Holds the reply to a charging-log request as Gson binds it from JSON: the code, message and
 * traceId keys fill three private string fields, read only through getters, so an absent key
 * yields null.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.flo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FloChargingLogResponse {

    /**
     * Flo paring data for charging log
     */
    @Expose
    @SerializedName("code")
    private String mCode;

    @Expose
    @SerializedName("message")
    private String mMessage;

    @Expose
    @SerializedName("traceId")
    private String mTraceId;

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getTraceId() {
        return mTraceId;
    }
}
