package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Permissions for one capsule, split into device and account lists that both use the
 * ServicePermission type.
 */
public class Permissions {

    @a
    @c_2("capsuleSummary")
    private CapsuleSummary mCapsuleSummary;

    @a
    @c_2("devicePermissions")
    private List<ServicePermission> mDevicePermissions;

    @a
    @c_2("accountPermissions")
    private List<ServicePermission> mAccountPermissions;

    /**
     * The getters return the stored lists themselves, so callers' changes to them show up in this
     * object.
     */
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
