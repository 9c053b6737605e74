/*
 * Builds the JSON body that submits permissions for one capsule. It holds a device permission list
 * and an account permission list side by side, plus a new-permission flag and an optional testing
 * revision. The three-argument constructor delegates to the four-argument one with a null
 * revision.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.requestbody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceRequestBody {

    @SerializedName("accountPermissions")
    private List<AccountPermissionRequestBody> mAccountPermissions;
    @SerializedName("capsuleId")
    private String mCapsuleId;
    @SerializedName("devicePermissions")
    private List<DevicePermissionRequestBody> mDevicePermissions;
    @SerializedName("isNewPermission")
    private boolean mIsNewPermission = true;
    @SerializedName("testingCanRevision")
    private String mTestingCanRevision;

    public ServiceRequestBody(String capsuleId,
                              List<DevicePermissionRequestBody> devicePermissions,
                              List<AccountPermissionRequestBody> accountPermissions) {
        this(capsuleId, devicePermissions, accountPermissions, null);
    }

    public ServiceRequestBody(String capsuleId,
                              List<DevicePermissionRequestBody> devicePermissions,
                              List<AccountPermissionRequestBody> accountPermissions,
                              String testingCanRevision) {
        this.mCapsuleId = capsuleId;
        // The lists are stored by reference, not copied, and either may be null. Under Gson
        // defaults a null list is left out of the JSON rather than sent empty.
        this.mDevicePermissions = devicePermissions;
        this.mAccountPermissions = accountPermissions;
        this.mTestingCanRevision = testingCanRevision;
    }

    public List<AccountPermissionRequestBody> getAccountPermissions() {
        return mAccountPermissions;
    }

    public void setAccountPermissions(List<AccountPermissionRequestBody> accountPermissions) {
        this.mAccountPermissions = accountPermissions;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    public List<DevicePermissionRequestBody> getDevicePermissions() {
        return mDevicePermissions;
    }

    public void setDevicePermissions(List<DevicePermissionRequestBody> devicePermissions) {
        this.mDevicePermissions = devicePermissions;
    }

    public boolean isNewPermission() {
        return mIsNewPermission;
    }

    public void setNewPermission(boolean newPermission) {
        mIsNewPermission = newPermission;
    }

    public String getTestingCanRevision() {
        return mTestingCanRevision;
    }

    public void setTestingCanRevision(String testingCanRevision) {
        this.mTestingCanRevision = testingCanRevision;
    }
}
