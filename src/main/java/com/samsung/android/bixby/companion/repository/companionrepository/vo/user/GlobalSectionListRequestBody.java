/*
 * Builds a request body that sends a list of target device descriptions under the
 * targetDeviceInfoList key.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalSectionListRequestBody {

    @SerializedName(value = "targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    /**
     * Keeps the caller's list reference rather than copying it, so edits to that list before
     * serialization change what is sent.
     */
    public GlobalSectionListRequestBody(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return this.mTargetDeviceInfoList;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
