/*
 * One playable stream of an AudioItem, bound by Gson from the url and offsetInMilliseconds keys.
 */
package com.samsung.android.bixby.agent.mediaagent.data;

import com.google.gson.annotations.SerializedName;

public class AudioStream {
    @SerializedName("url")
    private String mUrl;

    /**
     * A primitive int, so a missing offset key leaves 0.
     */
    @SerializedName("offsetInMilliseconds")
    private int mOffsetInMilliseconds;

    public int getOffsetInMilliseconds() {
        return mOffsetInMilliseconds;
    }

    public String getUrl() {
        return mUrl;
    }
}
