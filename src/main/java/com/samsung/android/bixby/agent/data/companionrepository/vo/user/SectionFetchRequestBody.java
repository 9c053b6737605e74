/*
 * Request body for fetching sections for a list of target devices, either page by page through
 * limit and offset or by a single section id. Each constructor chains to the list-only one, and
 * any field a constructor does not set stays null.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import java.util.List;

public class SectionFetchRequestBody {

    /**
     * Boxed, so an unset limit or offset stays null rather than 0, and Gson by default leaves null
     * fields out of the JSON.
     */
    @SerializedName("limit")
    public Integer mLimit;

    @SerializedName("offset")
    public Integer mOffset;

    @SerializedName("sectionId")
    public String mSectionId;

    @SerializedName("targetDeviceInfoList")
    public List<TargetDeviceInfo> mTargetDeviceInfoList;

    public SectionFetchRequestBody(List<TargetDeviceInfo> deviceInfoList) {
        mTargetDeviceInfoList = deviceInfoList;
    }

    /**
     * Example: limit 20 and offset 40 with a device list give a body with limit, offset and
     * targetDeviceInfoList set and sectionId null.
     */
    public SectionFetchRequestBody(Integer limit, Integer offset, List<TargetDeviceInfo> deviceInfoList) {
        this(deviceInfoList);
        mLimit = limit;
        mOffset = offset;
    }

    /**
     * Sets only the section id, so limit and offset stay null; the setters can still fill all
     * three later.
     */
    public SectionFetchRequestBody(String sectionId, List<TargetDeviceInfo> deviceInfoList) {
        this(deviceInfoList);
        mSectionId = sectionId;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public void setLimit(Integer limit) {
        mLimit = limit;
    }

    public Integer getOffset() {
        return mOffset;
    }

    public void setOffset(Integer offset) {
        mOffset = offset;
    }

    public String getSectionId() {
        return mSectionId;
    }

    public void setSectionId(String sectionId) {
        this.mSectionId = sectionId;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
