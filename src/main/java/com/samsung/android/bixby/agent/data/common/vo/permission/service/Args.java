/*
 * Gson-mapped arguments of a permission payload: the JSON keys from, permissionCode and type bind
 * to three private fields, which plain getters and setters read and replace.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import com.google.gson.annotations.SerializedName;

public class Args {

    @SerializedName("from")
    private String mFrom;

    /**
     * Primitive int, so when the permissionCode key is absent Gson leaves it at 0 instead of null.
     */
    @SerializedName("permissionCode")
    private int mPermissionCode;

    @SerializedName("type")
    private String mType;

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public int getPermissionCode() {
        return mPermissionCode;
    }

    public void setPermissionCode(int permissionCode) {
        mPermissionCode = permissionCode;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
