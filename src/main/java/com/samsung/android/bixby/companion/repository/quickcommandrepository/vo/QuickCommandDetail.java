/*
 * Maps one entry of a server quick command list. The JSON id goes to mServerId, and the six device
 * display strings map one to one. quickCmd is parsed as QuickCommandSimpleWithOldFormat, so either
 * the flat layout or the one nested under data fills it. Values arrive only through Gson or the
 * setters, and nothing is derived or checked.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickCommandDetail {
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
     * Typed as the old-format subclass rather than QuickCommandSimple. Its extra data field lets
     * one declaration accept both JSON layouts, so callers must look at getData() as well as the
     * top-level fields.
     */
    @SerializedName("quickCmd")
    @Expose
    private QuickCommandSimpleWithOldFormat mQuickCommandSimple;

    /**
     * The server key is id while the Java name is mServerId, so search by the JSON key when
     * matching payloads.
     */
    @SerializedName("id")
    @Expose
    private String mServerId;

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

    public void setQuickCommandSimple(QuickCommandSimpleWithOldFormat quickCommandSimple) {
        mQuickCommandSimple = quickCommandSimple;
    }

    public void setServerId(String serverId) {
        mServerId = serverId;
    }
}
