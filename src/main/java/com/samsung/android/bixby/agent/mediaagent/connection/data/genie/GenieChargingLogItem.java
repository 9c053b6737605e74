/*
 * Single charging-log entry, holding only the stream_log string that Gson reads from each item of
 * GenieChargingLogResponse.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.genie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenieChargingLogItem {

    @Expose
    @SerializedName("stream_log")
    private String mStreamLog;

    public String getStreamLog() {
        return mStreamLog;
    }
}
