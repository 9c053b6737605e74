/*
 * Builds the JSON body of a section-list request, which carries only the target device details.
 * The one-line constructor stores the list as given, and the setter can replace it before
 * serialization.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionListRequestBody {
    @SerializedName("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    public SectionListRequestBody(List<TargetDeviceInfo> targetDeviceInfoList) {mTargetDeviceInfoList = targetDeviceInfoList;}

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
