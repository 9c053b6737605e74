/*
 * Carries one terms-and-conditions entry parsed by Gson: code, type, scope, title, description,
 * URL, version, an optional flag, an update time and a client present type. Only title and type
 * can be changed after parsing; the other fields are read through getters alone. Every field has
 * @Expose, so it survives a Gson instance that keeps only annotated fields.
 */
package com.samsung.android.bixby.agent.common.util.provisiondata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatestTnc {
    @Expose
    @SerializedName("clientPresentType")
    private String mClientPresentType;

    @Expose
    @SerializedName("code")
    private String mCode;

    @Expose
    @SerializedName("description")
    private String mDescription;

    /**
     * The JSON key is "isOptional"; an absent key leaves false.
     */
    @Expose
    @SerializedName("isOptional")
    private boolean mIsOptional;

    @Expose
    @SerializedName("scope")
    private String mScope;

    @Expose
    @SerializedName("title")
    private String mTitle;

    @Expose
    @SerializedName("type")
    private String mType;

    /**
     * Kept as the raw long from the JSON; no unit conversion is applied here, unlike the effective
     * date in PreliminaryTnc.
     */
    @Expose
    @SerializedName("updateTime")
    private long mUpdateTime;

    @Expose
    @SerializedName("url")
    private String mUrl;

    @Expose
    @SerializedName("version")
    private String mVersion;

    public String getClientPresentType() {
        return this.mClientPresentType;
    }

    public String getCode() {
        return this.mCode;
    }

    public String getDescription() {
        return this.mDescription;
    }

    public String getScope() {
        return this.mScope;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String getType() {
        return this.mType;
    }

    public long getUpdateTime() {
        return this.mUpdateTime;
    }

    public String getUrl() {
        return this.mUrl;
    }

    public String getVersion() {
        return this.mVersion;
    }

    public boolean isOptional() {
        return this.mIsOptional;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
