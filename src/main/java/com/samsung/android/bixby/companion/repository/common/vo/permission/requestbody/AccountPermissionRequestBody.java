/*
 * Account-level permission decision. It adds a canTypeId and a single target device to the
 * allowed, args and type fields of PermissionRequestBody. Gson also serializes the superclass
 * fields, so the JSON carries all five keys.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

public class AccountPermissionRequestBody extends PermissionRequestBody {
    @SerializedName("canTypeId")
    private String mCanTypeId;

    @SerializedName("targetDeviceInfo")
    private TargetDeviceInfo mTargetDeviceInfo;

    public AccountPermissionRequestBody(boolean allowed, ArgsRequestBody args, String type, String canTypeId, TargetDeviceInfo deviceInfo) {
        super(allowed, args, type);
        mCanTypeId = canTypeId;
        mTargetDeviceInfo = deviceInfo;
    }

    /**
     * Copies allowed, args and type from an existing body, then adds the account fields. The args
     * object is shared with the source, not duplicated.
     */
    public AccountPermissionRequestBody(PermissionRequestBody permissionRequestBody, String canTypeId, TargetDeviceInfo deviceInfo) {
        super(permissionRequestBody);
        mCanTypeId = canTypeId;
        mTargetDeviceInfo = deviceInfo;
    }

    public String getCanTypeId() {
        return mCanTypeId;
    }

    public TargetDeviceInfo getTargetDeviceInfo() {
        return mTargetDeviceInfo;
    }

    public void setCanTypeId(String canTypeId) {
        mCanTypeId = canTypeId;
    }

    public void setTargetDeviceInfo(TargetDeviceInfo targetDeviceInfo) {
        mTargetDeviceInfo = targetDeviceInfo;
    }
}
