/*
 * Holds Gson-mapped hints for one device type: the type string, a display name, a display name
 * that also covers subtypes, the hint strings and a total count. The accessors only read and write
 * fields, and nothing checks that the count agrees with the list size.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceHint {

    @SerializedName("deviceType") @Expose private String mDeviceType;
    @SerializedName("displayName") @Expose private String mDisplayName;
    @SerializedName("displayNameWithSubtypes") @Expose private String mDisplayNameWithSubtypes;
    @SerializedName("hintList") @Expose private List<String> mHintList;
    /**
     * This is a primitive int, so a payload without totalCount leaves 0 rather than null. A
     * missing count cannot be told apart from a real zero.
     */
    @SerializedName("totalCount") @Expose private int mTotalCount;

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getDisplayNameWithSubtypes() {
        return mDisplayNameWithSubtypes;
    }

    public List<String> getHintList() {
        return mHintList;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    public void setDisplayNameWithSubtypes(String mDisplayNameWithSubtypes) {
        this.mDisplayNameWithSubtypes = mDisplayNameWithSubtypes;
    }

    public void setHintList(List<String> mHintList) {
        this.mHintList = mHintList;
    }

    public void setTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }
}
