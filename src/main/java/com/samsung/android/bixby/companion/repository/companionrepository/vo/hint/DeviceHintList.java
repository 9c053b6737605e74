/*
 * Groups the per-device-type hints and the common hints of one capsule as parsed from JSON. The
 * capsule ID has no mapping annotations and is set through setCapsuleId by the caller.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Device and common hint messages of a capsule.
 */

public class DeviceHintList {
    @Expose
    @SerializedName("deviceHintList")
    private List<DeviceHint> mDeviceHints;

    /**
     * Despite the key name commonHintList, this is a single CommonHint, so the JSON value must be
     * an object for Gson to parse it.
     */
    @Expose
    @SerializedName("commonHintList")
    private CommonHint mCommonHint;

    private String mCapsuleId;

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public CommonHint getCommonHint() {
        return mCommonHint;
    }

    public List<DeviceHint> getDeviceHints() {
        return mDeviceHints;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setCommonHint(CommonHint commonHint) {
        mCommonHint = commonHint;
    }

    public void setDeviceHints(List<DeviceHint> deviceHints) {
        mDeviceHints = deviceHints;
    }
}
