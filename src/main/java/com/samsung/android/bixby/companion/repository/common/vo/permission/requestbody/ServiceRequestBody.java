package com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody;

import d.c.e.y.c_2;

import java.util.List;

public class ServiceRequestBody {

    /**
     * Holds device-level and account-level permission lists side by side for one capsule.
     */
    @c_2("capsuleId")
    private String mCapsuleId;

    @c_2("devicePermissions")
    private List<DevicePermissionRequestBody> mDevicePermissions;

    @c_2("accountPermissions")
    private List<AccountPermissionRequestBody> mAccountPermissions;

    /**
     * Defaults to true. No constructor sets it, so call setNewPermission to send false.
     */
    @c_2("isNewPermission")
    private boolean mIsNewPermission = true;

    @c_2("testingCanRevision")
    private String mTestingCanRevision;

    public ServiceRequestBody(String capsuleId, List<DevicePermissionRequestBody> devicePermissionRequestBodyList, List<AccountPermissionRequestBody> accountPermissionRequestBodyList) {
        // Leaves testingCanRevision null. Both permission lists are stored as given and may be
        // null.
        this(capsuleId, devicePermissionRequestBodyList, accountPermissionRequestBodyList, null);
    }

    public ServiceRequestBody(String capsuleId, List<DevicePermissionRequestBody> devicePermissionRequestBodyList, List<AccountPermissionRequestBody> accountPermissionRequestBodyList, String testingCanRevision) {
        mCapsuleId = capsuleId;
        mDevicePermissions = devicePermissionRequestBodyList;
        mAccountPermissions = accountPermissionRequestBodyList;
        mTestingCanRevision = testingCanRevision;
    }

    public List<AccountPermissionRequestBody> getAccountPermissions() {
        return mAccountPermissions;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public List<DevicePermissionRequestBody> getDevicePermissions() {
        return mDevicePermissions;
    }

    public String getTestingCanRevision() {
        return mTestingCanRevision;
    }

    public boolean isNewPermission() {
        return mIsNewPermission;
    }

    public void setAccountPermissions(List<AccountPermissionRequestBody> accountPermissions) {
        mAccountPermissions = accountPermissions;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setDevicePermissions(List<DevicePermissionRequestBody> devicePermissions) {
        mDevicePermissions = devicePermissions;
    }

    public void setNewPermission(boolean newPermission) {
        mIsNewPermission = newPermission;
    }

    public void setTestingCanRevision(String testingCanRevision) {
        mTestingCanRevision = testingCanRevision;
    }
}
