/*
 * Maps one quick command entry from a server JSON response: its server id, the device it belongs
 * to with a display name and four icon variants, and the command content under the quickCmd key.
 * QuickCommandList holds a list of these. QuickCommand's two-argument constructor combines one
 * detail with one CommandSet, copying the id into its unique id and the device fields into both
 * its device string and its device type list. Fields absent from the JSON stay null.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class used to parsing the Quick command structure from JSON response body.
 */
public class QuickCommandDetail {
    /**
     * This is the server-assigned id under the JSON key "id"; QuickCommand keeps it as its unique
     * id.
     */
    @SerializedName("id")
    @Expose
    private String mServerId;

    @SerializedName("deviceTypeName")
    @Expose
    private String mDeviceTypeName;

    @SerializedName("deviceType")
    @Expose
    private String mDeviceType;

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
     * It is typed as the old-format variant. QuickCommand assigns it to a QuickCommandSimple
     * variable, so this type is a subclass of QuickCommandSimple.
     */
    @SerializedName("quickCmd")
    @Expose
    private QuickCommandSimpleWithOldFormat mQuickCommandSimple;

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

    public QuickCommandSimpleWithOldFormat getQuickCommandSimple() {
        return mQuickCommandSimple;
    }

    public String getServerId() {
        return mServerId;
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

    public void setQuickCommandSimple(
            QuickCommandSimpleWithOldFormat quickCommandSimple) {
        mQuickCommandSimple = quickCommandSimple;
    }

    public void setServerId(String serverId) {
        mServerId = serverId;
    }
}
