/*
 * Request payload for a permission service fetch. It covers target devices, an optional capsule
 * id, paging limit and offset, an optional test revision string and the isNewPermission flag. Each
 * shorter constructor fills its missing arguments with null and delegates to the next one. With
 * Gson's default settings those null fields are left out of the JSON.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceFetchRequestBody {

    @SerializedName("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;

    /**
     * Set to true by the field initializer, which runs before any constructor body. No constructor
     * changes it, so only setNewPermission can send false, and as a primitive it is always
     * serialized.
     */
    @SerializedName("isNewPermission")
    private boolean mIsNewPermission = true;

    @SerializedName("capsuleId")
    private String mCapsuleId;

    @SerializedName("limit")
    private Integer mLimit;

    @SerializedName("offset")
    private Integer mOffset;

    @SerializedName("testingCanRevision")
    private String mTestingCanRevision;

    /**
     * For example, new ServiceFetchRequestBody(list) runs through both delegating constructors. It
     * ends with a null capsuleId, limit, offset and testingCanRevision, so the default JSON holds
     * only targetDeviceInfoList and isNewPermission true.
     */
    public ServiceFetchRequestBody(List<TargetDeviceInfo> targetDeviceInfoList) {
        this(null, null, null, targetDeviceInfoList);
    }

    public ServiceFetchRequestBody(String capsuleId, Integer limit, Integer offset, List<TargetDeviceInfo> targetDeviceInfoList) {
        this(capsuleId, limit, offset, targetDeviceInfoList, null);
    }

    /**
     *
     * @param capsuleId Id of capsule.
     * @param limit Maximum count of results.
     * @param offset Offset of the result.
     * @param targetDeviceInfoList List of target device info
     * @param testingCanRevision canRevision for testing
     */
    public ServiceFetchRequestBody(String capsuleId, Integer limit, Integer offset, List<TargetDeviceInfo> targetDeviceInfoList, String testingCanRevision) {
        mCapsuleId = capsuleId;
        mLimit = limit;
        mOffset = offset;
        mTargetDeviceInfoList = targetDeviceInfoList;
        mTestingCanRevision = testingCanRevision;
    }

    public String getCapsuleId() {
        return mCapsuleId;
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

    public String getTestingCanRevision() {
        return mTestingCanRevision;
    }

    public boolean isNewPermission() {
        return mIsNewPermission;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setLimit(Integer limit) {
        this.mLimit = limit;
    }

    public void setNewPermission(boolean newPermission) {
        mIsNewPermission = newPermission;
    }

    public void setOffset(Integer offset) {
        mOffset = offset;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        mTargetDeviceInfoList = targetDeviceInfoList;
    }

    public void setTestingCanRevision(String testingCanRevision) {
        mTestingCanRevision = testingCanRevision;
    }


}
