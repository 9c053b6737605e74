/*
 * Request body carrying a list of target device descriptions, set either by the constructor or by
 * the setter.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import java.util.List;

public class GlobalSectionListRequestBody {

    /**
     * Serialized under "targetDeviceInfoList". The list is kept by reference, so changes the
     * caller makes to it before serialization show up in the body.
     */
    @SerializedName("targetDeviceInfoList")
    public List<TargetDeviceInfo> mTargetDeviceInfoList;

    public GlobalSectionListRequestBody(List<TargetDeviceInfo> deviceInfoList) {
        mTargetDeviceInfoList = deviceInfoList;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
