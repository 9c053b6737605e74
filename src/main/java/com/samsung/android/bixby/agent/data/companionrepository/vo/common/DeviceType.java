/*
 * Holds two separate lists of SupportedDeviceType, mapped by Gson to "deviceTypeList" and
 * "deviceSubtypeList". Each list stays null until it is set or read from JSON that has its key.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceType {

    @SerializedName("deviceTypeList")
    public List<SupportedDeviceType> mDeviceTypeList;

    @SerializedName("deviceSubtypeList")
    public List<SupportedDeviceType> mDeviceSubtypeList;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public List<SupportedDeviceType> getDeviceTypeList() {
        return mDeviceTypeList;
    }

    public void setDeviceTypeList(List<SupportedDeviceType> deviceTypeList) {
        mDeviceTypeList = deviceTypeList;
    }

    public List<SupportedDeviceType> getDeviceSubtypeList() {
        return mDeviceSubtypeList;
    }

    public void setDeviceSubtypeList(List<SupportedDeviceType> deviceSubtypeList) {
        mDeviceSubtypeList = deviceSubtypeList;
    }
}
