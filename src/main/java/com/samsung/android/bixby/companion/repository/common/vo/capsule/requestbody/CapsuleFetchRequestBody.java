/*
 * Request payload for a capsule fetch. It names the target devices, a paging window given by limit
 * and offset, and optionally a list of device types. Gson writes the fields under the keys shown.
 */
package com.samsung.android.bixby.companion.repository.common.vo.capsule.requestbody;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleFetchRequestBody {
    @SerializedName("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    /**
     * Integer rather than int, so limit and offset can be null; with Gson's default settings a
     * null field is left out of the JSON instead of being sent as 0.
     */
    @SerializedName("limit")
    private Integer mLimit;

    @SerializedName("offset")
    private Integer mOffset;

    @SerializedName("deviceTypeList")
    private List<String> mDeviceTypeList;

    /**
     * Delegates with a null device type list, so by Gson's default that key is dropped from the
     * request.
     */
    public CapsuleFetchRequestBody(List<TargetDeviceInfo> targetDeviceInfoList, Integer limit, Integer offset) {
        this(targetDeviceInfoList, limit, offset, null);
    }

    /**
     *
     * @param targetDeviceInfoList List of target device info
     * @param limit Maximum count of capsules.
     * @param offset Offset of the result.
     * @param deviceTypeList List of device types.
     */
    public CapsuleFetchRequestBody(List<TargetDeviceInfo> targetDeviceInfoList, Integer limit, Integer offset, List<String> deviceTypeList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
        this.mLimit = limit;
        this.mOffset = offset;
        this.mDeviceTypeList = deviceTypeList;
    }

    public List<String> getDeviceTypeList() {
        return mDeviceTypeList;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public Integer getOffset() {
        return mOffset;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setDeviceTypeList(List<String> deviceTypeList) {
        mDeviceTypeList = deviceTypeList;
    }

    public void setLimit(Integer limit) {
        mLimit = limit;
    }

    public void setOffset(Integer offset) {
        mOffset = offset;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
