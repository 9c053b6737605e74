/*
 * One device system permission: a numeric permission code with its state string, mapped by Gson or
 * built directly.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.system;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemPermission {

    @Expose
    @SerializedName("permissionCode")
    private int mPermissionCode;

    /**
     * Kept as free text; nothing here restricts which state values are allowed.
     */
    @Expose
    @SerializedName("permissionState")
    private String mPermissionState;

    /**
     * Sets both fields with no validation, so any int code and any string, including null, are
     * accepted.
     */
    public SystemPermission(int permissionCode, String permissionState) {
        mPermissionCode = permissionCode;
        mPermissionState = permissionState;
    }

    public int getPermissionCode() {
        return mPermissionCode;
    }

    public void setPermissionCode(int permissionCode) {
        mPermissionCode = permissionCode;
    }

    public String getPermissionState() {
        return mPermissionState;
    }

    public void setPermissionState(String permissionState) {
        mPermissionState = permissionState;
    }
}
