/*
 * Holds the hints for one device type along with its display names and a total count, mapped to
 * JSON by the annotated keys. A list of these sits under deviceHintList in DeviceHintList, beside
 * one CommonHint.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Device type hint messages.
 */

public class DeviceHint {
    /**
     * The device type arrives as a plain string here, not as the SupportedDeviceType objects that
     * CommonHint uses.
     */
    @Expose @SerializedName("deviceType")
    private String mDeviceType;

    @Expose @SerializedName("displayName")
    private String mDisplayName;

    @Expose @SerializedName("displayNameWithSubtypes")
    private String mDisplayNameWithSubtypes;

    @Expose @SerializedName("hintList")
    private List<String> mHintList;

    /**
     * Read into a primitive int, so a missing totalCount becomes 0; nothing here ties it to the
     * size of mHintList.
     */
    @Expose @SerializedName("totalCount")
    private int mTotalCount;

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

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public void setDisplayNameWithSubtypes(String displayNameWithSubtypes) {
        mDisplayNameWithSubtypes = displayNameWithSubtypes;
    }

    public void setHintList(List<String> hintList) {
        mHintList = hintList;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }
}
