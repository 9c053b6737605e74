/*
 * Gson-mapped terms entry holding a code, title, type, url and version as strings plus an update
 * time as a long; the fields are filled only by deserialization and read back through plain
 * getters.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision.response.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tnc {

    @SerializedName("code")
    @Expose
    private String mCode;

    @SerializedName("title")
    @Expose
    private String mTitle;

    @SerializedName("type")
    @Expose
    private String mType;

    /**
     * Remains 0 when the JSON lacks "updateTime", while the string fields then stay null.
     */
    @SerializedName("updateTime")
    @Expose
    private long mUpdateTime;

    @SerializedName("url")
    @Expose
    private String mUrl;

    @SerializedName("version")
    @Expose
    private String mVersion;

    public String getCode() {
        return mCode;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getVersion() {
        return mVersion;
    }
}
