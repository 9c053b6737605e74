/*
 * One content entry of MelonStreamingResponse, mapping the CTYPE, PLAYTIME, CID and CNAME keys to
 * type, play time, id and name.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.melon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MelonContentInfo {
    @Expose
    @SerializedName("CTYPE")
    private String mContentType;

    /**
     * A primitive int, so a missing PLAYTIME key leaves 0, which looks the same as a real zero.
     */
    @Expose
    @SerializedName("PLAYTIME")
    private int mPlayTime;

    @Expose
    @SerializedName("CID")
    private String mContentId;

    @Expose
    @SerializedName("CNAME")
    private String mContentName;

    public String getContentId() {
        return mContentId;
    }

    public String getContentName() {
        return mContentName;
    }

    public String getContentType() {
        return mContentType;
    }

    public int getPlayTime() {
        return mPlayTime;
    }



}
