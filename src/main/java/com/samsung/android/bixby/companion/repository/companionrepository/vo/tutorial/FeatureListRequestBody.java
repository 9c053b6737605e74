/*
 * Builds a request body naming a feature subtype, one specific target device and a list of target
 * device subtypes, each mapped to a JSON key by SerializedName. All three values arrive through
 * the constructor and can be replaced later through the setters. Nothing is checked, so null
 * values pass through unchanged.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeatureListRequestBody {
    @SerializedName(value = "featureSubtype")
    private String mFeatureSubtype;

    @SerializedName(value = "specificTargetDeviceInfo")
    private TargetDeviceInfo mTargetDeviceInfo;

    @SerializedName(value = "targetDeviceSubtypeList")
    private List<String> mTargetDeviceSubtypeList;

    /**
     * Stores the caller's list reference as given, so later changes to that list show up in this
     * body.
     */
    public FeatureListRequestBody(String featureSubtype, TargetDeviceInfo deviceInfo, List<String> deviceSubtypeList) {
        this.mFeatureSubtype = featureSubtype;
        this.mTargetDeviceInfo = deviceInfo;
        this.mTargetDeviceSubtypeList = deviceSubtypeList;
    }

    public String getFeatureSubtype() {
        return this.mFeatureSubtype;
    }

    public TargetDeviceInfo getTargetDeviceInfo() {
        return this.mTargetDeviceInfo;
    }

    public List<String> getTargetDeviceSubtypeList() {
        return this.mTargetDeviceSubtypeList;
    }

    public void setFeatureSubtype(String featureSubtype) {
        this.mFeatureSubtype = featureSubtype;
    }

    public void setTargetDeviceInfo(TargetDeviceInfo targetDeviceInfo) {
        this.mTargetDeviceInfo = targetDeviceInfo;
    }

    public void setTargetDeviceSubtypeList(List<String> targetDeviceSubtypeList) {
        this.mTargetDeviceSubtypeList = targetDeviceSubtypeList;
    }

    /**
     * Wraps only the subtype in single quotes, so a null subtype prints as 'null'. The device info
     * and the list print through their own toString.
     */
    public String toString() {
        return "FeatureListRequestBody{mFeatureSubtype='" + this.mFeatureSubtype + '\'' + ", mTargetDeviceInfo=" + this.mTargetDeviceInfo + ", mTargetDeviceSubtypeList=" + this.mTargetDeviceSubtypeList + '}';
    }
}
