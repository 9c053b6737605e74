/*
 * Carries the "args" part of a permission request: a source string, an integer permission code and
 * a type string. This "type" is nested under "args" and is separate from the outer request's
 * "type".
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.requestbody;

import com.google.gson.annotations.SerializedName;

public class ArgsRequestBody {

    @SerializedName("from")
    private String mFrom;
    @SerializedName("permissionCode")
    private int mPermissionCode;
    @SerializedName("type")
    private String mType;

    public ArgsRequestBody(String from,
                           int permissionCode,
                           String type) {
        this.mFrom = from;
        this.mPermissionCode = permissionCode;
        this.mType = type;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        this.mFrom = from;
    }

    public int getPermissionCode() {
        return mPermissionCode;
    }

    public void setPermissionCode(int permissionCode) {
        this.mPermissionCode = permissionCode;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
