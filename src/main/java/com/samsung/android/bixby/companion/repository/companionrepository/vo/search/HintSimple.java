/*
 * Extends the search hint with device-targeting lists. One JSON hint object yields the capsule id,
 * hint text and icon from the parent, plus allowed and blocked device models and supported device
 * types and subtypes. Gson fills inherited and declared fields alike from that same object. Each
 * list stays null when its key is absent, so callers check before iterating.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.search;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HintSimple extends HintForSearch {
    @SerializedName("allowedDeviceModels")
    private List<String> mAllowedDeviceModels;
    @SerializedName("blockedDeviceModels")
    private List<String> mBlockedDeviceModels;
    /**
     * Subtypes and types share the SupportedDeviceType element type; only the JSON key tells them
     * apart.
     */
    @SerializedName("supportedDeviceSubtypes")
    private List<SupportedDeviceType> mSupportedDeviceSubtypes;
    @SerializedName("supportedDeviceTypes")
    private List<SupportedDeviceType> mSupportedDeviceTypes;

    public List<String> getAllowedDeviceModels() {
        return mAllowedDeviceModels;
    }

    public List<String> getBlockedDeviceModels() {
        return mBlockedDeviceModels;
    }

    public List<SupportedDeviceType> getSupportedDeviceSubtypes() {
        return mSupportedDeviceSubtypes;
    }

    public List<SupportedDeviceType> getSupportedDeviceTypes() {
        return mSupportedDeviceTypes;
    }

    public void setAllowedDeviceModels(List<String> allowedDeviceModels) {
        mAllowedDeviceModels = allowedDeviceModels;
    }

    public void setBlockedDeviceModels(List<String> blockedDeviceModels) {
        mBlockedDeviceModels = blockedDeviceModels;
    }

    public void setSupportedDeviceSubtypes(List<SupportedDeviceType> supportedDeviceSubtypes) {
        mSupportedDeviceSubtypes = supportedDeviceSubtypes;
    }

    public void setSupportedDeviceTypes(List<SupportedDeviceType> supportedDeviceTypes) {
        mSupportedDeviceTypes = supportedDeviceTypes;
    }
}
