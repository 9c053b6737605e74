package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import d.c.e.y.c_2;

/**
 * Holds the arguments nested in a Payload. mPermissionCode is a primitive int, so a code that was
 * never set reads as 0, not null.
 */
public class Args {

    @c_2("from")
    private String mFrom;

    @c_2("permissionCode")
    private int mPermissionCode;

    @c_2("type")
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
