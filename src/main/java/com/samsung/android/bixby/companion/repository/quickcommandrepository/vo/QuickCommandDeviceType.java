/*
 * Describes a device type as a type key, a display name and four icon strings, filled either by
 * Gson from the keys below or by one of two positional constructors. There is no no-arg
 * constructor, so Gson creates instances without running either constructor, and any key missing
 * from the JSON leaves its field null.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickCommandDeviceType {
    @SerializedName("deviceDarkIcon")
    @Expose
    private String mDeviceDarkIcon;

    @SerializedName("deviceIcon")
    @Expose
    private String mDeviceIcon;

    @SerializedName("deviceIconV2")
    @Expose
    private String mDeviceIconV2;

    @SerializedName("deviceLightIcon")
    @Expose
    private String mDeviceLightIcon;

    @SerializedName("deviceType")
    @Expose
    private String mDeviceType;

    @SerializedName("deviceTypeName")
    @Expose
    private String mDeviceTypeName;

    /**
     * All six strings are positional in the order type, name, icon, iconV2, dark icon, light icon.
     * Swapping two still compiles, so check the order at each call.
     */
    public QuickCommandDeviceType(String deviceType, String deviceTypeName, String deviceIcon, String deviceIconV2,
            String deviceDarkIcon, String deviceLightIcon) {
        mDeviceType = deviceType;
        mDeviceTypeName = deviceTypeName;
        mDeviceIcon = deviceIcon;
        mDeviceIconV2 = deviceIconV2;
        mDeviceDarkIcon = deviceDarkIcon;
        mDeviceLightIcon = deviceLightIcon;
    }

    /**
     * Drops the deviceIcon argument and stores "" instead, so getDeviceIcon() returns an empty
     * string rather than null for objects built here. The remaining arguments keep the
     * six-argument order, minus icon.
     */
    public QuickCommandDeviceType(String deviceType, String deviceTypeName, String deviceIconV2,
            String deviceDarkIcon, String deviceLightIcon) {
        mDeviceType = deviceType;
        mDeviceTypeName = deviceTypeName;
        mDeviceIcon = "";
        mDeviceIconV2 = deviceIconV2;
        mDeviceDarkIcon = deviceDarkIcon;
        mDeviceLightIcon = deviceLightIcon;
    }

    public String getDeviceDarkIcon() {
        return mDeviceDarkIcon;
    }

    public String getDeviceIcon() {
        return mDeviceIcon;
    }

    public String getDeviceIconV2() {
        return mDeviceIconV2;
    }

    public String getDeviceLightIcon() {
        return mDeviceLightIcon;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getDeviceTypeName() {
        return mDeviceTypeName;
    }

    public void setDeviceDarkIcon(String deviceDarkIcon) {
        mDeviceDarkIcon = deviceDarkIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        mDeviceIcon = deviceIcon;
    }

    public void setDeviceIconV2(String deviceIconV2) {
        mDeviceIconV2 = deviceIconV2;
    }

    public void setDeviceLightIcon(String deviceLightIcon) {
        mDeviceLightIcon = deviceLightIcon;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        mDeviceTypeName = deviceTypeName;
    }
}
