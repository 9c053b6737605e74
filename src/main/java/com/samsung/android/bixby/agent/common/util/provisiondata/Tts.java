/*
 * Gson-mapped holder for one TTS provisioning entry. @SerializedName ties each JSON key to an
 * m-prefixed field. String fields start as "" and the boolean starts as false, while the device
 * type list starts as null. Setters and getters only store and return the fields, with no checks.
 */
package com.samsung.android.bixby.agent.common.util.provisiondata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tts
{
    /**
     * Null unless it is set or present in the JSON. The getter returns this same list reference.
     */
    @SerializedName("allowedDeviceTypeList")
    private List<String> mAllowedDeviceTypeList;

    @SerializedName("category")
    private String mCategory = "";

    @SerializedName("deepLink")
    private String mDeepLink = "";

    /**
     * Stays false when it is never set.
     */
    @SerializedName("defaultProfile")
    private boolean mDefaultProfile;

    @SerializedName("imageUrl")
    private String mImageUrl = "";

    @SerializedName("name")
    private String mName = "";

    @SerializedName("previewSampleText")
    private String mPreviewSampleText = "";

    @SerializedName("serverLocale")
    private String mServerLocale = "";

    @SerializedName("serverProfile")
    private String mServerProfile = "";

    /**
     * Stores the caller's list reference directly.
     */
    public void setAllowedDeviceTypeList(final List<String> allowedDeviceTypeList)
    {
        mAllowedDeviceTypeList = allowedDeviceTypeList;
    }

    /**
     * Setters accept null and replace the "" default.
     */
    public void setCategory(final String category)
    {
        mCategory = category;
    }

    public void setDeepLink(final String deepLink)
    {
        mDeepLink = deepLink;
    }

    public void setDefaultProfile(final boolean defaultProfile)
    {
        mDefaultProfile = defaultProfile;
    }

    public void setImageUrl(final String imageUrl)
    {
        mImageUrl = imageUrl;
    }

    public void setName(final String name)
    {
        mName = name;
    }

    public void setPreviewSampleText(final String previewSampleText)
    {
        mPreviewSampleText = previewSampleText;
    }

    public void setServerLocale(final String serverLocale)
    {
        mServerLocale = serverLocale;
    }

    public void setServerProfile(final String serverProfile)
    {
        mServerProfile = serverProfile;
    }

    public List<String> getAllowedDeviceTypeList()
    {
        return mAllowedDeviceTypeList;
    }

    public String getCategory()
    {
        return mCategory;
    }

    public String getDeepLink()
    {
        return mDeepLink;
    }

    public boolean getDefaultProfile()
    {
        return mDefaultProfile;
    }

    public String getImageUrl()
    {
        return mImageUrl;
    }

    public String getName()
    {
        return mName;
    }

    public String getPreviewSampleText()
    {
        return mPreviewSampleText;
    }

    public String getServerLocale()
    {
        return mServerLocale;
    }

    public String getServerProfile()
    {
        return mServerProfile;
    }

    /**
     * Includes only three fields, so two entries that differ elsewhere can print the same.
     */
    @Override
    public String toString()
    {
        return "Tts[serverLocale : " + getServerLocale() + ", serverProfile : " + getServerProfile() + ", deepLink : " + getDeepLink() + "]";
    }

}
