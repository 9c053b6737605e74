/*
 * Describes a device type and subtype that a capsule supports, with display names, icon URLs, a
 * version and two flags. Gson binds the fields to the keys in each @SerializedName, and setters
 * allow later edits. CapsuleDetail holds lists of these for both its supported types and its
 * supported subtypes.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

public class SupportedDeviceType {
    /**
     * Type and subtype start as empty strings, so they are non-null until a null is stored in
     * them.
     */
    @SerializedName("deviceType")
    private String mDeviceType = "";

    @SerializedName("deviceSubtype")
    private String mDeviceSubtype = "";

    @SerializedName("displayName")
    private String mDisplayName;

    @SerializedName("iconUrl")
    private String mIconUrl;

    /**
     * Boxed, so an absent key leaves null as a third state besides true and false; callers that
     * unbox isDefaultSubtype must check for null first.
     */
    @SerializedName("isDefaultSubtype")
    private Boolean mIsDefaultSubtype;

    /**
     * Primitive with a false default, so isBuiltIn always returns a plain boolean and a missing
     * key reads as false.
     */
    @SerializedName("isBuiltIn")
    private boolean mIsBuiltIn = false;

    @SerializedName("version")
    private String mVersion;

    @SerializedName("subtypeDisplayName")
    private String mSubtypeDisplayName;

    @SerializedName("subtypeIconUrl")
    private String mSubtypeIconUrl;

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

    public boolean isBuiltIn() {
        return mIsBuiltIn;
    }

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

    public void setIsBuiltIn(boolean builtIn) {
        mIsBuiltIn = builtIn;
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
}
