/*
 * Pairs a service id with the system permissions it holds, for Gson mapping or direct
 * construction.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.system;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PermissionItem {

    @Expose
    @SerializedName("serviceId")
    private String mServiceId;

    @Expose
    @SerializedName("permissions")
    private List<SystemPermission> mPermissions;

    /**
     * Stores the given list reference as is, so later changes through the caller's list or
     * getPermissions are shared with this object.
     */
    public PermissionItem(String serviceId, List<SystemPermission> permissions) {
        mServiceId = serviceId;
        mPermissions = permissions;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public List<SystemPermission> getPermissions() {
        return mPermissions;
    }

    public void setPermissions(List<SystemPermission> permissions) {
        mPermissions = permissions;
    }
}
