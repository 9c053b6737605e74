/*
 * Builds the JSON body for fetching service permissions: an optional capsule id, limit and offset,
 * the target devices, a testing revision and a new-permission flag. The three constructors chain
 * down to the five-argument one. So every instance starts with isNewPermission true, and any
 * argument not given is set to null.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.requestbody;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceFetchRequestBody {

    @SerializedName("capsuleId")
    private String mCapsuleId;
    /**
     * Limit and offset are boxed Integers so they can be null. With Gson's default settings, null
     * fields are left out of the JSON rather than sent as 0.
     */
    @SerializedName("limit")
    private Integer mLimit;
    @SerializedName("offset")
    private Integer mOffset;
    @SerializedName("targetDeviceInfoList")
    private List<TargetDeviceInfo> mTargetDeviceInfoList;
    @SerializedName("isNewPermission")
    private boolean mIsNewPermission = true;
    @SerializedName("testingCanRevision")
    private String mTestingCanRevision;

    public ServiceFetchRequestBody(String capsuleId,
                                   Integer limit,
                                   Integer offset,
                                   List<TargetDeviceInfo> targetDeviceInfoList) {
        // Passes null as the testing revision, so under Gson defaults the "testingCanRevision" key
        // is absent from the JSON.
        this(capsuleId, limit, offset, targetDeviceInfoList, null);
    }

    public ServiceFetchRequestBody(String capsuleId,
                                   Integer limit,
                                   Integer offset,
                                   List<TargetDeviceInfo> targetDeviceInfoList,
                                   String testingCanRevision) {
        this.mCapsuleId = capsuleId;
        this.mLimit = limit;
        this.mOffset = offset;
        this.mTargetDeviceInfoList = targetDeviceInfoList;
        this.mTestingCanRevision = testingCanRevision;
    }

    public ServiceFetchRequestBody(List<TargetDeviceInfo> targetDeviceInfoList) {
        // Example: new ServiceFetchRequestBody(devices) goes through the four-argument constructor
        // to the five-argument one. That leaves capsuleId, limit, offset and testingCanRevision
        // null, with only the device list and isNewPermission set.
        this(null, null, null, targetDeviceInfoList);
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public void setLimit(Integer limit) {
        this.mLimit = limit;
    }

    public Integer getOffset() {
        return mOffset;
    }

    public void setOffset(Integer offset) {
        this.mOffset = offset;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        this.mTargetDeviceInfoList = targetDeviceInfoList;
    }

    public boolean isNewPermission() {
        return mIsNewPermission;
    }

    public void setNewPermission(boolean newPermission) {
        mIsNewPermission = newPermission;
    }

    public String getTestingCanRevision() {
        return mTestingCanRevision;
    }

    public void setTestingCanRevision(String testingCanRevision) {
        this.mTestingCanRevision = testingCanRevision;
    }
}
