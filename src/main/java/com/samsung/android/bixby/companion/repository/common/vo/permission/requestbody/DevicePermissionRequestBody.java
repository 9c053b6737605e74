/*
 * Permission decisions for one service on one target device: a list of PermissionRequestBody
 * entries, the serviceId and the device info. ServiceRequestBody carries a list of these under
 * "devicePermissions". The constructor stores the list reference as given.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DevicePermissionRequestBody {
    @SerializedName("permissions")
    private List<PermissionRequestBody> mPermissions;

    @SerializedName("serviceId")
    private String mServiceId;

    @SerializedName("targetDeviceInfo")
    private TargetDeviceInfo mTargetDeviceInfo;

    public DevicePermissionRequestBody(List<PermissionRequestBody> permissionRequestBodyList, String serviceId, TargetDeviceInfo targetDeviceInfo) {
        mPermissions = permissionRequestBodyList;
        mServiceId = serviceId;
        mTargetDeviceInfo = targetDeviceInfo;
    }

    public List<PermissionRequestBody> getPermissions() {
        return mPermissions;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public TargetDeviceInfo getTargetDeviceInfo() {
        return mTargetDeviceInfo;
    }

    public void setPermissions(List<PermissionRequestBody> permissions) {
        mPermissions = permissions;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public void setTargetDeviceInfo(TargetDeviceInfo targetDeviceInfo) {
        mTargetDeviceInfo = targetDeviceInfo;
    }
}
