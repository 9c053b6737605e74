/*
 * Holds one device type entry as Gson maps it from JSON. Each entry pairs a type and a subtype
 * with their display names and icon URLs, plus a version and two flags. Gson fills the private
 * fields through their serialized names, and the getters and setters only read and write those
 * fields.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

public class SupportedDeviceType {

    public String getDeviceSubtype() {
        return mDeviceSubtype;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getSubtypeDisplayName() {
        return mSubtypeDisplayName;
    }

    public String getSubtypeIconUrl() {
        return mSubtypeIconUrl;
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * Primitive flag, so it reads false when the JSON has no isBuiltIn key.
     */
    public boolean isBuiltIn() {
        return mIsBuiltIn;
    }

    /**
     * Returns the boxed value, which stays null when the isDefaultSubtype key was absent. Unboxing
     * it straight into a boolean would then throw a NullPointerException.
     */
    public Boolean isDefaultSubtype() {
        return mIsDefaultSubtype;
    }

    public void setDeviceSubtype(String deviceSubtype) {
        mDeviceSubtype = deviceSubtype;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setIsBuiltIn(boolean isBuiltIn) {
        mIsBuiltIn = isBuiltIn;
    }

    public void setIsDefaultSubtype(Boolean defaultSubtype) {
        mIsDefaultSubtype = defaultSubtype;
    }

    public void setSubtypeDisplayName(String subtypeDisplayName) {
        mSubtypeDisplayName = subtypeDisplayName;
    }

    public void setSubtypeIconUrl(String subtypeIconUrl) {
        mSubtypeIconUrl = subtypeIconUrl;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    @SerializedName("version")
    private String mVersion;
    @SerializedName("deviceType")
    private String mDeviceType = "";
    @SerializedName("deviceSubtype")
    private String mDeviceSubtype = "";
    @SerializedName("displayName")
    private String mDisplayName;
    @SerializedName("isBuiltIn")
    private boolean mIsBuiltIn;

    @SerializedName("iconUrl")
    private String mIconUrl;

    @SerializedName("isDefaultSubtype")
    private Boolean mIsDefaultSubtype;

    @SerializedName("subtypeDisplayName")
    private String mSubtypeDisplayName;

    @SerializedName("subtypeIconUrl")
    private String mSubtypeIconUrl;
}
