/*
 * Request payload that only names the target devices for a system permission fetch, written under
 * "targetDeviceInfoList". The list reference is stored as passed, and with Gson's default settings
 * a null list drops the key.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SystemFetchRequestBody {
    @SerializedName("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    public SystemFetchRequestBody(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
