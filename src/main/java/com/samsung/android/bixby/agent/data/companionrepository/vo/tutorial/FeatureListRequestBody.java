/*
 * Request body that Gson serializes, carrying a feature subtype, one target device and a list of
 * device subtypes. The constructor sets all three fields, and the setters can replace any of them
 * before the body is sent.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.tutorial;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import java.util.List;

public class FeatureListRequestBody {
    @SerializedName("featureSubtype")
    public String mFeatureSubtype;

    /**
     * Serialized under "specificTargetDeviceInfo", a key that differs from the field name.
     */
    @SerializedName("specificTargetDeviceInfo")
    public TargetDeviceInfo mTargetDeviceInfo;

    @SerializedName("targetDeviceSubtypeList")
    public List<String> mTargetDeviceSubtypeList;

    /**
     * Stores the arguments as given, so a null argument stays null; under Gson's default settings
     * a null field is left out of the JSON.
     */
    public FeatureListRequestBody(String featureSubtype, TargetDeviceInfo deviceInfo, List<String> deviceSubtypes) {
        mFeatureSubtype = featureSubtype;
        mTargetDeviceInfo = deviceInfo;
        mTargetDeviceSubtypeList = deviceSubtypes;
    }

    public String getFeatureSubtype() {
        return mFeatureSubtype;
    }

    public void setFeatureSubtype(String featureSubtype) {
        mFeatureSubtype = featureSubtype;
    }

    public TargetDeviceInfo getTargetDeviceInfo() {
        return mTargetDeviceInfo;
    }

    public void setTargetDeviceInfo(TargetDeviceInfo targetDeviceInfo) {
        mTargetDeviceInfo = targetDeviceInfo;
    }

    public List<String> getTargetDeviceSubtypeList() {
        return mTargetDeviceSubtypeList;
    }

    public void setTargetDeviceSubtypeList(List<String> targetDeviceSubtypeList) {
        mTargetDeviceSubtypeList = targetDeviceSubtypeList;
    }

    @Override
    public String toString() {
        // Lists the three fields for logging, and the device info prints through its own toString.
        return "FeatureListRequestBody{" +
                "mFeatureSubtype='" + mFeatureSubtype + '\'' +
                ", mTargetDeviceInfo=" + mTargetDeviceInfo +
                ", mTargetDeviceSubtypeList=" + mTargetDeviceSubtypeList +
                '}';
    }
}
