/*
 * Pairs a service id with the SystemPermission entries recorded for it, and serves as the element
 * type of the items list in DeviceSystemPermissionList.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.system;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PermissionItem {

    @Expose
    @SerializedName("permissions")
    private List<SystemPermission> mPermissions;

    @Expose
    @SerializedName("serviceId")
    private String mServiceId;

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getPermissions(). Gson does not call this constructor when deserializing, because no
     * no-argument constructor exists.
     */
    public PermissionItem(String serviceId, List<SystemPermission> permissions) {
        mServiceId = serviceId;
        mPermissions = permissions;
    }

    public List<SystemPermission> getPermissions() {
        return mPermissions;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setPermissions(List<SystemPermission> permissions) {
        mPermissions = permissions;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }
}
