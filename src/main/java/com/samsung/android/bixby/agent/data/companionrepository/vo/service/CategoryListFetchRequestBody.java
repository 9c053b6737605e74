/*
 * Holds a filter string and filter type plus the target devices to query for. All three values are
 * set by the single constructor and written by Gson under their @SerializedName keys, and the
 * setters can change them before the body is sent.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import java.util.List;

// 카테고리별 Capsule 정보를 가져올때 사용하는 RequestBody 객체
public class CategoryListFetchRequestBody {

    // ====================================================================
    // Variables Field
    // ====================================================================
    @SerializedName("filterString")         public String mFilterString;

    /**
     * Sent as given, since the shown code does not limit which filter type values are allowed. A
     * default Gson skips null fields, so a null value is left out of the JSON.
     */
    @SerializedName("filterType")           public String mFilterType ;

    /**
     * Only the reference is kept, so later changes to the caller's list show up in the serialized
     * body.
     */
    @SerializedName("targetDeviceInfoList") public List<TargetDeviceInfo> mTargetDeviceInfoList;


    // ====================================================================
    // Constructor Field
    // ====================================================================
    public CategoryListFetchRequestBody(String filterString,
                                        String filterType,
                                        List<TargetDeviceInfo> targetDeviceInfoList) {
        mFilterString = filterString;
        mFilterType = filterType;
        mTargetDeviceInfoList = targetDeviceInfoList;
    }


    // ====================================================================
    // Getter & Setter Field
    // ====================================================================
    public String getFilterString() {
        return mFilterString;
    }

    public void setFilterString(String filterString) {
        mFilterString = filterString;
    }

    public String getFilterType() {
        return mFilterType;
    }

    public void setFilterType(String filterType) {
        mFilterType = filterType;
    }

    public List<TargetDeviceInfo> getTargetDeviceInfoList() {
        return mTargetDeviceInfoList;
    }

    public void setTargetDeviceInfoList(List<TargetDeviceInfo> targetDeviceInfoList) {
        mTargetDeviceInfoList = targetDeviceInfoList;
    }
}
