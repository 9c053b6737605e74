/*
 * Gson-mapped response holding a capsule id, the device hints and the common hints for one fetch;
 * the fields are read and written directly or through plain accessors, with no copying or checks.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceHintList {

    @SerializedName("deviceHintList")
    @Expose
    public List<DeviceHint> mDeviceHints;

    public List<DeviceHint> getDeviceHints() {
        return mDeviceHints;
    }

    public void setDeviceHints(List<DeviceHint> deviceHints) {
        this.mDeviceHints = deviceHints;
    }

    public String mCapsuleId;

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    @SerializedName("commonHintList")
    @Expose
    public CommonHint mCommonHint;

    public CommonHint getCommonHint() {
        return mCommonHint;
    }

    public void setCommonHint(CommonHint commonHints) {
        this.mCommonHint = commonHints;
    }

}
