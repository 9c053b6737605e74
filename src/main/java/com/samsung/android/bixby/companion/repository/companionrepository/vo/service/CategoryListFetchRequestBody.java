package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import d.c.e.y.c_2;

import java.util.List;

/**
 * Request body for fetching categories. filterString and filterType are adjacent String
 * parameters, so swapping them compiles without error. Values pass through unchecked.
 */
public class CategoryListFetchRequestBody {
    @c_2("filterString")
    private String mFilterString;
    @c_2("filterType")
    private String mFilterType;
    @c_2("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    public CategoryListFetchRequestBody(String filterString, String filterType,
            List<TargetDeviceInfo> targetDeviceInfoList) {
        mFilterString = filterString;
        mFilterType = filterType;
        mTargetDeviceInfoList = targetDeviceInfoList;
    }

    public String getFilterString() {
        return mFilterString;
    }

    public String getFilterType() {
        return mFilterType;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setFilterString(String filterString) {
        mFilterString = filterString;
    }

    public void setFilterType(String filterType) {
        mFilterType = filterType;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
