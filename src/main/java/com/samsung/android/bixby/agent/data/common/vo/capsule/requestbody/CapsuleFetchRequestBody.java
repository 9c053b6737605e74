/*
 * Request body that Gson serializes to a JSON object of target device info, limit, offset and
 * device types, under the annotated names. Every field is a boxed or list type, so any of them can
 * be null, and default Gson output leaves null fields out. The setters let a caller change values
 * after construction, for example a new offset before another request.
 */
package com.samsung.android.bixby.agent.data.common.vo.capsule.requestbody;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import java.util.List;

public class CapsuleFetchRequestBody {

    @SerializedName("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    /**
     * Integer rather than int, so a null limit is left out of the JSON instead of being sent as 0.
     */
    @SerializedName("limit")
    private Integer mLimit;

    @SerializedName("offset")
    private Integer mOffset;

    @SerializedName("deviceTypeList")
    private List<String> mDeviceTypeList;

    /**
     * Leaves deviceTypeList null, so the "deviceTypeList" key is missing from default Gson output.
     */
    public CapsuleFetchRequestBody(List<TargetDeviceInfo> targetDeviceInfoList,
                                   Integer limit, Integer offset) {
        this(targetDeviceInfoList, limit, offset, null);
    }

    /**
     * The lists are stored as given, not copied.
     */
    public CapsuleFetchRequestBody(List<TargetDeviceInfo> targetDeviceInfoList, Integer limit,
                                   Integer offset, List<String> deviceTypeList) {
        mTargetDeviceInfoList = targetDeviceInfoList;
        mLimit = limit;
        mOffset = offset;
        mDeviceTypeList = deviceTypeList;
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
