/*
 * Holds a Gson-mapped hint entry with a display name, the hint strings, and two lists of
 * SupportedDeviceType read from the JSON type and subtype lists. Each getter returns the stored
 * list itself, so a caller that changes it changes this object. Any field missing from the JSON
 * stays null.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.hint;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.SupportedDeviceType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonHint {
    @SerializedName("displayName") @Expose private String mDisplayName;
    @SerializedName("hintList") @Expose private List<String> mHintList;
    /**
     * The JSON keys end in "List" while the field and accessor names do not. A field can be
     * renamed freely, but the SerializedName string has to match the payload key, or Gson leaves
     * the field null.
     */
    @SerializedName("supportedDeviceSubtypeList") @Expose private List<SupportedDeviceType> mSupportedDeviceSubtypes;
    @SerializedName("supportedDeviceTypeList") @Expose private List<SupportedDeviceType> mSupportedDeviceTypes;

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

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    public void setHintList(List<String> mHintList) {
        this.mHintList = mHintList;
    }

    public void setSupportedDeviceSubtypes(List<SupportedDeviceType> mSupportedDeviceSubtypes) {
        this.mSupportedDeviceSubtypes = mSupportedDeviceSubtypes;
    }

    public void setSupportedDeviceTypes(List<SupportedDeviceType> mSupportedDeviceTypes) {
        this.mSupportedDeviceTypes = mSupportedDeviceTypes;
    }
}
