/*
 * Describes one section as read by Gson: an id, a display name, three icon URLs, and the enabled
 * capsules with their total count. It has a no-argument constructor and plain accessors, and no
 * logic links one field to another.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimple;

import java.util.List;

public class GlobalSectionItem {
    @SerializedName("sectionId")
    @Expose
    public String mSectionId;

    @SerializedName("sectionDisplayName")
    @Expose
    public String mSectionDisplayName;

    /**
     * The light, dark and selected variants are kept as three separate URLs, and nothing here
     * chooses among them.
     */
    @SerializedName("lightIconUrl")
    @Expose
    public String mLightIconUrl;

    @SerializedName("darkIconUrl")
    @Expose
    public String mDarkIconUrl;

    @SerializedName("selectedIconUrl")
    @Expose
    public String mSelectedIconUrl;

    /**
     * Null when the key is absent; the setter stores the list it is given.
     */
    @SerializedName("enabledCapsuleSimpleList")
    @Expose
    public List<CapsuleSimple> mEnabledCapsuleSimpleList;

    /**
     * Taken as sent, so it can differ from the size of the enabled list, since nothing here links
     * the two; a missing key leaves 0.
     */
    @SerializedName("enabledCapsuleTotalCount")
    @Expose
    public int mEnabledCapsuleTotalCount;

    /**
     * Explicit no-argument constructor that Gson can use to create instances before filling the
     * fields.
     */
    public GlobalSectionItem() {
    }

    public String getSectionId() {
        return mSectionId;
    }

    public void setSectionId(String sectionId) {
        this.mSectionId = sectionId;
    }

    public String getSectionDisplayName() {
        return mSectionDisplayName;
    }

    public void setSectionDisplayName(String sectionDisplayName) {
        this.mSectionDisplayName = sectionDisplayName;
    }

    public String getLightIconUrl() {
        return mLightIconUrl;
    }

    public void setLightIconUrl(String lightIconUrl) {
        this.mLightIconUrl = lightIconUrl;
    }

    public String getDarkIconUrl() {
        return mDarkIconUrl;
    }

    public void setDarkIconUrl(String darkIconUrl) {
        this.mDarkIconUrl = darkIconUrl;
    }

    public String getSelectedIconUrl() {
        return mSelectedIconUrl;
    }

    public void setSelectedIconUrl(String selectedIconUrl) {
        this.mSelectedIconUrl = selectedIconUrl;
    }

    public List<CapsuleSimple> getEnabledCapsuleSimpleList() {
        return mEnabledCapsuleSimpleList;
    }

    public void setEnabledCapsuleSimpleList(List<CapsuleSimple> enabledCapsuleSimpleList) {
        this.mEnabledCapsuleSimpleList = enabledCapsuleSimpleList;
    }

    public int getEnabledCapsuleTotalCount() {
        return mEnabledCapsuleTotalCount;
    }

    public void setEnabledCapsuleTotalCount(int enabledCapsuleTotalCount) {
        this.mEnabledCapsuleTotalCount = enabledCapsuleTotalCount;
    }

}
