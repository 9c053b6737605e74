/*
 * Groups one capsule's summary with the service permissions it requests, split into a device-level
 * list and an account-level list of ServicePermission; Gson fills each instance as an element of
 * the permissions array in CombinedServicePermissionList.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Permissions {

    @Expose
    @SerializedName("capsuleSummary")
    private CapsuleSummary mCapsuleSummary;

    /**
     * Device and account entries share the one type ServicePermission, so the caller must track
     * which list an entry came from; each list is null when its key is absent.
     */
    @Expose
    @SerializedName("devicePermissions")
    private List<ServicePermission> mDevicePermissions;

    @Expose
    @SerializedName("accountPermissions")
    private List<ServicePermission> mAccountPermissions;

    public List<ServicePermission> getAccountPermissions() {
        return mAccountPermissions;
    }

    public CapsuleSummary getCapsuleSummary() {
        return mCapsuleSummary;
    }

    public List<ServicePermission> getDevicePermissions() {
        return mDevicePermissions;
    }

    public void setAccountPermissions(List<ServicePermission> accountPermissions) {
        mAccountPermissions = accountPermissions;
    }

    public void setCapsuleSummary(CapsuleSummary capsuleSummary) {
        mCapsuleSummary = capsuleSummary;
    }

    public void setDevicePermissions(List<ServicePermission> devicePermissions) {
        mDevicePermissions = devicePermissions;
    }
}
