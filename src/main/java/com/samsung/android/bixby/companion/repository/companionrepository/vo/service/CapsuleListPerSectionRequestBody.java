/*
 * Builds the JSON body of a request for one section's capsules. It carries device subtypes, paging
 * by limit and offset, a sort key and target device details. The constructor takes every field at
 * once, and the setters can adjust them before the object is serialized.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleListPerSectionRequestBody {
    /**
     * This field and the next four lack the private modifier, so other classes in this package can
     * read and write them directly, bypassing the setters.
     */
    @SerializedName("deviceSubtypes")
    List<String> mDeviceSubtypeList;
    /**
     * Sent as a plain int, so limit and offset always appear in the JSON, even at 0. Null strings
     * and lists, by contrast, are omitted under Gson's default settings.
     */
    @SerializedName("limit")
    int mLimit;
    @SerializedName("offset")
    int mOffset;
    @SerializedName("orderBy")
    String mOrderBy;
    @SerializedName("sectionId")
    String mSectionId;
    @SerializedName("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    public CapsuleListPerSectionRequestBody(List<String> deviceSubtypeList, int limit, int offset,
            String orderBy, String sectionId, List<TargetDeviceInfo> targetDeviceInfoList) {
        mDeviceSubtypeList = deviceSubtypeList;
        mLimit = limit;
        mOffset = offset;
        mOrderBy = orderBy;
        mSectionId = sectionId;
        mTargetDeviceInfoList = targetDeviceInfoList;
    }

    public List<String> getDeviceSubtypeList() {
        return mDeviceSubtypeList;
    }

    public int getLimit() {
        return mLimit;
    }

    public int getOffset() {
        return mOffset;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public String getSectionId() {
        return mSectionId;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setDeviceSubtypeList(List<String> deviceSubtypeList) {
        mDeviceSubtypeList = deviceSubtypeList;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public void setOrderBy(String orderBy) {
        mOrderBy = orderBy;
    }

    public void setSectionId(String sectionId) {
        mSectionId = sectionId;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
