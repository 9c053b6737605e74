/*
 * Groups one capsule's summary with its account-level and device-level service permissions, as
 * parsed from one entry of the combined list. Both lists hold the same ServicePermission type;
 * only the JSON key they came from tells them apart.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Permissions {

    @Expose
    @SerializedName("capsuleSummary")
    private CapsuleSummary mCapsuleSummary;

    /**
     * Null when accountPermissions is missing from JSON; an empty array gives an empty list
     * instead.
     */
    @Expose
    @SerializedName("accountPermissions")
    private List<ServicePermission> mAccountPermissions;

    /**
     * Same null-versus-empty rule as mAccountPermissions, for the devicePermissions key.
     */
    @Expose
    @SerializedName("devicePermissions")
    private List<ServicePermission> mDevicePermissions;

    public CapsuleSummary getCapsuleSummary() {
        return mCapsuleSummary;
    }

    public void setCapsuleSummary(CapsuleSummary capsuleSummary) {
        mCapsuleSummary = capsuleSummary;
    }

    public List<ServicePermission> getAccountPermissions() {
        return mAccountPermissions;
    }

    public void setAccountPermissions(List<ServicePermission> accountPermissions) {
        mAccountPermissions = accountPermissions;
    }

    public List<ServicePermission> getDevicePermissions() {
        return mDevicePermissions;
    }

    public void setDevicePermissions(List<ServicePermission> devicePermissions) {
        mDevicePermissions = devicePermissions;
    }
}
