/*
 * Playback path details bound by Gson from upper-case keys; the PATH key lands in mUrl, so getUrl
 * returns what the JSON calls the path.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.melon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MelonPathInfo {

    /**
     * Kept as a string, so any numeric handling of the bitrate is left to the caller.
     */
    @Expose
    @SerializedName("BITRATE")
    private String mBitrate;

    @Expose
    @SerializedName("METATYPE")
    private String mMetaType;

    @Expose
    @SerializedName("LOGGINGTOKEN")
    private String mLoggingToken;

    @Expose
    @SerializedName("PATH")
    private String mUrl;

    public String getBitrate() {
        return mBitrate;
    }

    public String getLoggingToken() {
        return mLoggingToken;
    }

    public String getMetaType() {
        return mMetaType;
    }

    public String getUrl() {
        return mUrl;
    }
}
