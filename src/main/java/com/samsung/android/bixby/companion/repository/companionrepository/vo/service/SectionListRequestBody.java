package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import d.c.e.y.c_2;

import java.util.List;

/**
 * Sends only the target device list. The constructor stores the caller's list itself, so later
 * edits to that list change this body.
 */
public class SectionListRequestBody {
    @c_2("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    public SectionListRequestBody(List<TargetDeviceInfo> targetDeviceInfoList) {mTargetDeviceInfoList = targetDeviceInfoList;}

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
