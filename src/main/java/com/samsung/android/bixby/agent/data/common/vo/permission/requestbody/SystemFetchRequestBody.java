/*
 * Wraps only a list of target devices under "targetDeviceInfoList" for a fetch request, with no
 * capsule, paging, revision or flag fields.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.requestbody;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SystemFetchRequestBody {

    @SerializedName("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    public SystemFetchRequestBody(List<TargetDeviceInfo> targetDeviceInfoList) {
        // Stores the given list reference. A null list leaves the key out under Gson defaults.
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
