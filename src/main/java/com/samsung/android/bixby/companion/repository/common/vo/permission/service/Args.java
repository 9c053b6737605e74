package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import d.c.e.y.c_2;

/**
 * Arguments carried by a Payload. mPermissionCode is a primitive int, so it reads as 0 if never
 * set.
 */
public class Args  {

    @c_2("type")
    private String mType;

    @c_2("from")
    private String mFrom;

    @c_2("permissionCode")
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
