package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Common hint messages.
 */

public class CommonHint {
    @a
    @c_2("displayName")
    private String mDisplayName;

    @a
    @c_2("hintList")
    private List<String> mHintList;

    @a
    @c_2("supportedDeviceTypeList")
    private List<SupportedDeviceType> mSupportedDeviceTypes;

    /**
     * Subtypes reuse SupportedDeviceType as their element type, the same as the type list above.
     */
    @a
    @c_2("supportedDeviceSubtypeList")
    private List<SupportedDeviceType> mSupportedDeviceSubtypes;

    public String getDisplayName() {
        return mDisplayName;
    }

    public List<String> getHintList() {
        return mHintList;
    }

    /**
     * Getters return the stored lists themselves, not copies, and return null when nothing was
     * set; a caller that edits a returned list changes this object.
     */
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
