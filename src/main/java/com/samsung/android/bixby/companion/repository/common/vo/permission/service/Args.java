/*
 * Holds the nested "args" object of a permission payload, which Gson maps from the JSON keys type,
 * from and permissionCode; callers reach it through Payload.getArgs().
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import com.google.gson.annotations.SerializedName;

public class Args  {

    @SerializedName("type")
    private String mType;

    @SerializedName("from")
    private String mFrom;

    /**
     * A primitive int, so a missing or null permissionCode key leaves the value at 0, never null.
     */
    @SerializedName("permissionCode")
    private int mPermissionCode;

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
