/*
 * Request body that sends a list of target devices under the JSON key targetDeviceInfoList. The
 * constructor keeps the given list reference, so later changes to that list show up when the body
 * is serialized.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.configuration;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import java.util.List;

public class MarketSupportStateListRequestBody {

    @SerializedName("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    public MarketSupportStateListRequestBody(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
