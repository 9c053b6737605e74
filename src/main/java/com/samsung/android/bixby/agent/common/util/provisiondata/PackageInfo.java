/*
 * Gson model of a package entry with a name, package name, type and a text payload kept as a raw
 * JsonObject; it shares its simple name with the platform's PackageInfo, so code using both must
 * qualify one.
 */
package com.samsung.android.bixby.agent.common.util.provisiondata;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageInfo {
    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("packageName")
    private String mPackageName;

    @Expose
    @SerializedName("text")
    private JsonObject mText;

    @Expose
    @SerializedName("type")
    private String mType;

    public String getName() {
        return this.mName;
    }

    public String getPackageName() {
        return this.mPackageName;
    }

    public JsonObject getText() {
        return this.mText;
    }

    public String getType() {
        return this.mType;
    }
}
