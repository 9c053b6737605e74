/*
 * Records one system permission as an integer code plus a state string, built either by Gson from
 * JSON or directly through the two-argument constructor.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.system;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemPermission {

    @Expose
    @SerializedName("permissionCode")
    private int mPermissionCode;

    /**
     * The state is free text: nothing here checks it against a set of values, and null is
     * accepted.
     */
    @Expose
    @SerializedName("permissionState")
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
