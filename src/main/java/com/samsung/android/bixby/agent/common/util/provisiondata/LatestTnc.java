package com.samsung.android.bixby.agent.common.util.provisiondata;

import d.c.e.y.a;
import d.c.e.y.c_2;

/**
 * Only title and type can be changed after creation; every other field has a getter alone.
 */
public class LatestTnc {
    @a
    @c_2("clientPresentType")
    private String mClientPresentType;

    @a
    @c_2("code")
    private String mCode;

    @a
    @c_2("description")
    private String mDescription;

    @a
    @c_2("isOptional")
    private boolean mIsOptional;

    @a
    @c_2("scope")
    private String mScope;

    @a
    @c_2("title")
    private String mTitle;

    @a
    @c_2("type")
    private String mType;

    /**
     * Kept as a plain long with no unit conversion, unlike the effective date in PreliminaryTnc.
     */
    @a
    @c_2("updateTime")
    private long mUpdateTime;

    @a
    @c_2("url")
    private String mUrl;

    @a
    @c_2("version")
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

    public void setTitle(String str) {
        this.mTitle = str;
    }

    public void setType(String str) {
        this.mType = str;
    }
}
