/*
 * Groups the permission requests that apply to one service on one target device, under the keys
 * "permissions", "serviceId" and "targetDeviceInfo". Lists of these become the device permissions
 * of a ServiceRequestBody, next to its account permissions.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.requestbody;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DevicePermissionRequestBody {

    @SerializedName("permissions")
    private List<PermissionRequestBody> mPermissions;
    @SerializedName("serviceId")
    private String mServiceId;
    @SerializedName("targetDeviceInfo")
    private TargetDeviceInfo mTargetDeviceInfo;

    public DevicePermissionRequestBody(List<PermissionRequestBody> permissions,
                                       String serviceId,
                                       TargetDeviceInfo targetDeviceInfo) {
        // Stores the caller's list reference, so changes made to that list after construction also
        // reach this body.
        this.mPermissions = permissions;
        this.mServiceId = serviceId;
        this.mTargetDeviceInfo = targetDeviceInfo;
    }

    public List<PermissionRequestBody> getPermissions() {
        return mPermissions;
    }

    public void setPermissions(List<PermissionRequestBody> permissions) {
        this.mPermissions = permissions;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    public TargetDeviceInfo getTargetDeviceInfo() {
        return mTargetDeviceInfo;
    }

    public void setTargetDeviceInfo(TargetDeviceInfo targetDeviceInfo) {
        this.mTargetDeviceInfo = targetDeviceInfo;
    }
}
