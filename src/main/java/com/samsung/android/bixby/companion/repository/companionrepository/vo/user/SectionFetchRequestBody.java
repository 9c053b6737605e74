/*
 * Builds a request for section data scoped to a list of target devices, optionally naming a
 * section or giving a limit and offset. All three constructors set the device list through the
 * list-only one, and any field a constructor does not set stays null.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionFetchRequestBody {

    /**
     * A boxed Integer, so limit and offset can stay null when unset instead of defaulting to 0.
     */
    @SerializedName(value = "limit")
    private Integer mLimit;

    @SerializedName(value = "offset")
    private Integer mOffset;

    @SerializedName(value = "sectionId")
    private String mSectionId;

    @SerializedName(value = "targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    /**
     * Delegates to the list-only constructor first, so the device list is set before the section
     * id. Limit and offset stay null on this path.
     */
    public SectionFetchRequestBody(String sectionId, List<TargetDeviceInfo> targetDeviceInfoList) {
        this(targetDeviceInfoList);
        this.mSectionId = sectionId;
    }

    public SectionFetchRequestBody(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }

    /**
     * Stores limit and offset exactly as given, with no range check. For example, limit 20 and
     * offset 40 are kept as 20 and 40, while the section id stays null.
     */
    public SectionFetchRequestBody(Integer limit, Integer offset, List<TargetDeviceInfo> targetDeviceInfoList) {
        this(targetDeviceInfoList);
        this.mLimit = limit;
        this.mOffset = offset;
    }

    public Integer getLimit() {
        return this.mLimit;
    }

    public Integer getOffset() {
        return this.mOffset;
    }

    public String getSectionId() {
        return this.mSectionId;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return this.mTargetDeviceInfoList;
    }

    public void setLimit(Integer limit) {
        this.mLimit = limit;
    }

    public void setOffset(Integer offset) {
        this.mOffset = offset;
    }

    public void setSectionId(String sectionId) {
        this.mSectionId = sectionId;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
