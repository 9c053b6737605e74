package com.samsung.android.bixby.agent.common.util.provisiondata;

import d.c.e.o;
import d.c.e.y.a;
import d.c.e.y.c_2;

/**
 * Not android.content.pm.PackageInfo; this one has getters only and no setters.
 */
public class PackageInfo {
    @a
    @c_2("name")
    private String mName;

    @a
    @c_2("packageName")
    private String mPackageName;

    @a
    @c_2("text")
    private o mText;

    @a
    @c_2("type")
    private String mType;

    public String getName() {
        return this.mName;
    }

    public String getPackageName() {
        return this.mPackageName;
    }

    public o getText() {
        return this.mText;
    }

    public String getType() {
        return this.mType;
    }
}
