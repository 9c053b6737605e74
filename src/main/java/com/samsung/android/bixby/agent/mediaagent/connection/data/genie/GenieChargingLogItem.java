package com.samsung.android.bixby.agent.mediaagent.connection.data.genie;

import d.c.e.y.Expose;
import d.c.e.y.SerializedName;

/**
 * One entry of a charging log reply's items list.
 */
public class GenieChargingLogItem {

    @Expose
    @SerializedName("stream_log")
    private String mStreamLog;

    public String getStreamLog() {
        return mStreamLog;
    }
}
