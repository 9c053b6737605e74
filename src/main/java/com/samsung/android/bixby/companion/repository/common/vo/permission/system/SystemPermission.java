package com.samsung.android.bixby.companion.repository.common.vo.permission.system;

import d.c.e.y.a;
import d.c.e.y.c_2;

/**
 * A permission code paired with a state string. Both are set in the constructor and can be changed
 * later through the setters.
 */
public class SystemPermission {

    @a
    @c_2("permissionCode")
    private int mPermissionCode;

    @a
    @c_2("permissionState")
    private String mPermissionState;

    public SystemPermission(int permissionCode, String permissionState) {
        mPermissionCode = permissionCode;
        mPermissionState = permissionState;
    }

    public int getPermissionCode() {
        return mPermissionCode;
    }

    public String getPermissionState() {
        return mPermissionState;
    }

    public void setPermissionCode(int permissionCode) {
        mPermissionCode = permissionCode;
    }

    public void setPermissionState(String permissionState) {
        mPermissionState = permissionState;
    }
}
