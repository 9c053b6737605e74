/*
 * Wraps a permission reply: Gson fills the status code, message and traceId strings and nests the
 * data object as FloPermissionData, whose hasPermission() gives the final answer.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.flo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FloPermissionResponse {
    @Expose
    @SerializedName("code")
    private String mCode;

    @Expose
    @SerializedName("data")
    private FloPermissionData mData;

    @Expose
    @SerializedName("message")
    private String mMessage;

    @Expose
    @SerializedName("traceId")
    private String mTraceId;

    public String getCode() {
        return mCode;
    }

    /**
     * Null when the reply carries no data key, so check it before calling hasPermission().
     */
    public FloPermissionData getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getTraceId() {
        return mTraceId;
    }
}
