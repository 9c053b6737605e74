/*
 * Top-level reply to a streaming-URL request: Gson maps the code, message and error strings, plus
 * a nested data object that becomes FloStreamingData.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.flo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FloStreamingUrlResponse {
    @Expose
    @SerializedName("code")
    private String mCode;

    @Expose
    @SerializedName("message")
    private String mMessage;

    @Expose
    @SerializedName("data")
    private FloStreamingData mData;

    // error code
    @Expose
    @SerializedName("error")
    private String mError;

    public String getCode() {
        return mCode;
    }

    /**
     * Null when the data key is absent, so check it before reading the URL or session id.
     */
    public FloStreamingData getData() {
        return mData;
    }

    public String getError() {
        return mError;
    }

    public String getMessage() {
        return mMessage;
    }
}
