/*
 * Wraps a TargetDeviceInfo under the single JSON key "targetDeviceInfo" for Gson. The constructor
 * and the setter both write that one field, and the getter returns the same reference.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

public class DeviceFetchRequestBody {
    public DeviceFetchRequestBody(TargetDeviceInfo targetDeviceInfo) {
        mTargetDeviceInfo = targetDeviceInfo;
    }

    @SerializedName("targetDeviceInfo")
    public TargetDeviceInfo mTargetDeviceInfo;

    public TargetDeviceInfo getTargetDeviceInfo() {
        return mTargetDeviceInfo;
    }

    public void setTargetDeviceInfo(TargetDeviceInfo targetDeviceInfo) {
        mTargetDeviceInfo = targetDeviceInfo;
    }
}
