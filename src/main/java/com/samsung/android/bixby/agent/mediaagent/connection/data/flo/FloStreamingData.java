/*
 * Carries the playback details of a streaming-URL reply, bound by Gson from the url, sessionId,
 * sttToken and fullYn keys; only the session id can be changed after parsing, through
 * setSessionId.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.flo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FloStreamingData {
    @Expose
    @SerializedName("url")
    private String mUrl;

    @Expose
    @SerializedName("sessionId")
    private String mSessionId;

    @Expose
    @SerializedName("sttToken")
    private String mSttToken;

    @Expose
    @SerializedName("fullYn")
    private String mFullYn;


    /**
     * Returned as the raw string, with no Y/N parsing as FloPermissionData does.
     */
    public String getFullYn() {
        return mFullYn;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getSttToken() {
        return mSttToken;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Overwrites the parsed session id in place, so every holder of this object sees the new
     * value.
     */
    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }
}
