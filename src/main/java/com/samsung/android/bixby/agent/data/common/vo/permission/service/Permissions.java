package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Permissions of one capsule, split into account-level and device-level lists. The summary and
 * either list stay null until set. The getters return the stored lists themselves, so edits made
 * through them change this object.
 */
public class Permissions {

    @a
    @c_2("capsuleSummary")
    private CapsuleSummary mCapsuleSummary;

    @a
    @c_2("accountPermissions")
    private List<ServicePermission> mAccountPermissions;

    @a
    @c_2("devicePermissions")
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
