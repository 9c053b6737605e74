/*
 * Describes one device a quick command applies to: its type, display name and four icon variants,
 * mapped to JSON keys by Gson. QuickCommand builds one from a server detail using all six values.
 * QuickCommandRecipeRemoteData receives a list of them from JSON and joins them into a string of
 * lowercased type, V2 icon and name per device. Fields absent from the JSON stay null.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * It has device related information(e.g Device type, Device type name, Device icon)
 */
@SuppressWarnings("WeakerAccess")
public class QuickCommandDeviceType {

    @SerializedName("deviceType")
    @Expose
    private String mDeviceType;

    @SerializedName("deviceTypeName")
    @Expose
    private String mDeviceTypeName;

    @SerializedName("deviceIcon")
    @Expose
    private String mDeviceIcon;

    @SerializedName("deviceIconV2")
    @Expose
    private String mDeviceIconV2;

    @SerializedName("deviceDarkIcon")
    @Expose
    private String mDeviceDarkIcon;

    @SerializedName("deviceLightIcon")
    @Expose
    private String mDeviceLightIcon;

    /**
     * All six fields are set exactly as given, with no null checks or case changes. QuickCommand
     * passes a type it has already lowercased.
     */
    public QuickCommandDeviceType(String deviceType, String deviceTypeName,
            String deviceIcon, String deviceIconV2, String deviceDarkIcon,
            String deviceLightIcon) {
        mDeviceType = deviceType;
        mDeviceTypeName = deviceTypeName;
        mDeviceIcon = deviceIcon;
        mDeviceIconV2 = deviceIconV2;
        mDeviceDarkIcon = deviceDarkIcon;
        mDeviceLightIcon = deviceLightIcon;
    }

    /**
     * This variant takes no deviceIcon argument and sets that field to an empty string, not null.
     * The other five fields come from the arguments unchanged.
     */
    public QuickCommandDeviceType(String deviceType, String deviceTypeName,
            String deviceIconV2, String deviceDarkIcon, String deviceLightIcon) {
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
