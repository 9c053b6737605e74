/*
 * Extends a permission request with a can-type id and target device info. Gson writes the
 * inherited "allowed", "args" and "type" keys alongside "canTypeId" and "targetDeviceInfo" in one
 * JSON object. Lists of these become the account permissions of a ServiceRequestBody.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.requestbody;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

public class AccountPermissionRequestBody extends PermissionRequestBody {

    @SerializedName("canTypeId")
    private String mCanTypeId;
    @SerializedName("targetDeviceInfo")
    private TargetDeviceInfo mTargetDeviceInfo;

    public AccountPermissionRequestBody(boolean allowed,
                                        ArgsRequestBody args,
                                        String type,
                                        String canTypeId,
                                        TargetDeviceInfo targetDeviceInfo) {
        super(allowed, args, type);
        this.mCanTypeId = canTypeId;
        this.mTargetDeviceInfo = targetDeviceInfo;
    }

    /**
     * Takes allowed, args and type from an existing request through the superclass copy
     * constructor. The args object is shared, not cloned, so later changes to it reach both
     * requests. A null requestBody throws NullPointerException.
     */
    public AccountPermissionRequestBody(PermissionRequestBody requestBody,
                                        String canTypeId,
                                        TargetDeviceInfo targetDeviceInfo) {
        super(requestBody);
        this.mCanTypeId = canTypeId;
        this.mTargetDeviceInfo = targetDeviceInfo;
    }

    public String getCanTypeId() {
        return mCanTypeId;
    }

    public void setCanTypeId(String canTypeId) {
        this.mCanTypeId = canTypeId;
    }

    public TargetDeviceInfo getTargetDeviceInfo() {
        return mTargetDeviceInfo;
    }

    public void setTargetDeviceInfo(TargetDeviceInfo targetDeviceInfo) {
        this.mTargetDeviceInfo = targetDeviceInfo;
    }
}
