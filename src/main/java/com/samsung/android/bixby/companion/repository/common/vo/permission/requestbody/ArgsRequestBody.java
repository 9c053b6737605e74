/*
 * Nested "args" object of a permission decision, made up of from, permissionCode and type. The
 * constructor requires all three values.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody;

import com.google.gson.annotations.SerializedName;

public class ArgsRequestBody {
    @SerializedName("from")
    private String mFrom;

    /**
     * A primitive int, so permissionCode is always written, even as 0. The two strings are dropped
     * by Gson's default settings when null.
     */
    @SerializedName("permissionCode")
    private int mPermissionCode;

    @SerializedName("type")
    private String mType;

    public ArgsRequestBody(String from, int permissionCode, String type) {
        mFrom = from;
        mPermissionCode = permissionCode;
        mType = type;
    }

    public String getFrom() {
        return mFrom;
    }

    public int getPermissionCode() {
        return mPermissionCode;
    }

    public String getType() {
        return mType;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void setPermissionCode(int permissionCode) {
        mPermissionCode = permissionCode;
    }

    public void setType(String type) {
        mType = type;
    }
}
