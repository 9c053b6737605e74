/*
 * Reply to a charging-log request whose JSON uses upper-case keys: Gson fills the meta type, path,
 * result and message strings and nests GETPATHINFO as a MelonPathInfo.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.melon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MelonChargingLogResponse {
    @Expose
    @SerializedName("METATYPE")
    private String mMetaType;

    @Expose
    @SerializedName("PATH")
    private String mPath;

    /**
     * The same MelonPathInfo type that MelonStreamingResponse uses, and null when the key is
     * absent.
     */
    @Expose
    @SerializedName("GETPATHINFO")
    private MelonPathInfo mPathInfo;

    @Expose
    @SerializedName("RESULT")
    private String mResult;

    /**
     * The MESSAGE key lands here and is read through getReturnMessage, not getMessage.
     */
    @Expose
    @SerializedName("MESSAGE")
    private String mReturnMessage;

    public String getMetaType() {
        return mMetaType;
    }

    public String getPath() {
        return mPath;
    }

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
