/*
 * Full permission update for one capsule, combining device-level and account-level decisions. It
 * also carries an optional test revision string and the isNewPermission flag. The lists are stored
 * as given, and each device entry nests its own permission list, service id and target device.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceRequestBody {

    @SerializedName("capsuleId")
    private String mCapsuleId;

    @SerializedName("devicePermissions")
    private List<DevicePermissionRequestBody> mDevicePermissions;

    /**
     * Declared as AccountPermissionRequestBody, so each element is serialized with its canTypeId
     * and targetDeviceInfo in addition to the inherited allowed, args and type.
     */
    @SerializedName("accountPermissions")
    private List<AccountPermissionRequestBody> mAccountPermissions;

    /**
     * Starts as true through the field initializer, since no constructor assigns it. Only
     * setNewPermission can make the request carry false.
     */
    @SerializedName("isNewPermission")
    private boolean mIsNewPermission = true;

    @SerializedName("testingCanRevision")
    private String mTestingCanRevision;

    /**
     * Delegates with a null testingCanRevision, so with Gson's default settings the key is left
     * out of the body.
     */
    public ServiceRequestBody(String capsuleId, List<DevicePermissionRequestBody> devicePermissionRequestBodyList, List<AccountPermissionRequestBody> accountPermissionRequestBodyList) {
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
