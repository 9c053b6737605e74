/*
 * Holds hints that are not tied to one device type: a display name, the hint strings, and the
 * device types and subtypes they apply to. It arrives as the commonHintList member of a
 * DeviceHintList and is filled by Gson through the annotated keys.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Common hint messages.
 */

public class CommonHint {
    @Expose
    @SerializedName("displayName")
    private String mDisplayName;

    @Expose
    @SerializedName("hintList")
    private List<String> mHintList;

    @Expose
    @SerializedName("supportedDeviceTypeList")
    private List<SupportedDeviceType> mSupportedDeviceTypes;

    /**
     * Subtypes reuse SupportedDeviceType, the same element type as the type list, so both lists
     * are parsed the same way and only the JSON key tells them apart.
     */
    @Expose
    @SerializedName("supportedDeviceSubtypeList")
    private List<SupportedDeviceType> mSupportedDeviceSubtypes;

    public String getDisplayName() {
        return mDisplayName;
    }

    public List<String> getHintList() {
        return mHintList;
    }

    public List<SupportedDeviceType> getSupportedDeviceSubtypes() {
        return mSupportedDeviceSubtypes;
    }

    public List<SupportedDeviceType> getSupportedDeviceTypes() {
        return mSupportedDeviceTypes;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public void setHintList(List<String> hintList) {
        mHintList = hintList;
    }

    public void setSupportedDeviceSubtypes(List<SupportedDeviceType> supportedDeviceSubtypes) {
        mSupportedDeviceSubtypes = supportedDeviceSubtypes;
    }

    public void setSupportedDeviceTypes(List<SupportedDeviceType> supportedDeviceTypes) {
        mSupportedDeviceTypes = supportedDeviceTypes;
    }
}
