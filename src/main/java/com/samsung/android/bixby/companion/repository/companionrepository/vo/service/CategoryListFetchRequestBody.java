/*
 * Builds the JSON body of a category-list fetch, with a filter string, a filter type and target
 * device details. The constructor sets all three together, and the setters can adjust them before
 * serialization.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListFetchRequestBody {
    /**
     * The filter string and filter type go out as separate keys; under default Gson settings a
     * null one is omitted rather than sent as null.
     */
    @SerializedName("filterString")
    private String mFilterString;
    @SerializedName("filterType")
    private String mFilterType;
    /**
     * Has the same target device list shape as the section-list and capsule-per-section request
     * bodies.
     */
    @SerializedName("targetDeviceInfoList")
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
