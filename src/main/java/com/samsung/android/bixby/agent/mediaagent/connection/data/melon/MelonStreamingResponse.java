/*
 * Reply to a streaming request: Gson fills the meta type, result and message strings, builds a
 * list of MelonContentInfo entries from CONTENTSINFO and a MelonPathInfo from GETPATHINFO.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.melon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MelonStreamingResponse {
    @Expose
    @SerializedName("METATYPE")
    private String mMetaType;

    @Expose
    @SerializedName("RESULT")
    private String mResult;

    @Expose
    @SerializedName("MESSAGE")
    private String mReturnMessage;

    @Expose
    @SerializedName("CONTENTSINFO")
    private List<MelonContentInfo> mContentInfo;

    @Expose
    @SerializedName("GETPATHINFO")
    private MelonPathInfo mPathInfo;

    /**
     * Null when CONTENTSINFO is missing; an empty JSON array gives an empty list.
     */
    public List<MelonContentInfo> getContentInfo() {
        return mContentInfo;
    }


    public String getMetaType() {
        return mMetaType;
    }


    /**
     * Null when GETPATHINFO is missing, so check it before calling getUrl on it.
     */
    public MelonPathInfo getPathInfo() {
        return mPathInfo;
    }

    public String getResult() {
        return mResult;
    }

    public String getReturnMessage() {
        return mReturnMessage;
    }


}
