/*
 * Describes one section: its id and display name, three icon URLs (dark, light and selected), and
 * the capsules enabled in it along with their total count. Each field is bound to a JSON key by
 * SerializedName. The class only stores and returns these values and does not check them.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalSectionItem {

    @Expose
    @SerializedName(value = "darkIconUrl")
    private String mDarkIconUrl;

    @Expose
    @SerializedName(value = "enabledCapsuleSimpleList")
    private List<CapsuleSimple> mEnabledCapsuleSimpleList = null;

    @Expose
    @SerializedName(value = "enabledCapsuleTotalCount")
    private int mEnabledCapsuleTotalCount;

    @Expose
    @SerializedName(value = "lightIconUrl")
    private String mLightIconUrl;

    @Expose
    @SerializedName(value = "sectionDisplayName")
    private String mSectionDisplayName;

    @Expose
    @SerializedName(value = "sectionId")
    private String mSectionId;

    @Expose
    @SerializedName(value = "selectedIconUrl")
    private String mSelectedIconUrl;

    public String getDarkIconUrl() {
        return this.mDarkIconUrl;
    }

    public List<CapsuleSimple> getEnabledCapsuleSimpleList() {
        return this.mEnabledCapsuleSimpleList;
    }

    public int getEnabledCapsuleTotalCount() {
        return this.mEnabledCapsuleTotalCount;
    }

    public String getLightIconUrl() {
        return this.mLightIconUrl;
    }

    public String getSectionDisplayName() {
        return this.mSectionDisplayName;
    }

    public String getSectionId() {
        return this.mSectionId;
    }

    public String getSelectedIconUrl() {
        return this.mSelectedIconUrl;
    }

    public void setDarkIconUrl(String darkIconUrl) {
        this.mDarkIconUrl = darkIconUrl;
    }

    public void setEnabledCapsuleSimpleList(List<CapsuleSimple> enabledCapsuleSimpleList) {
        this.mEnabledCapsuleSimpleList = enabledCapsuleSimpleList;
    }

    public void setEnabledCapsuleTotalCount(int enabledCapsuleTotalCount) {
        this.mEnabledCapsuleTotalCount = enabledCapsuleTotalCount;
    }

    public void setLightIconUrl(String lightIconUrl) {
        this.mLightIconUrl = lightIconUrl;
    }

    public void setSectionDisplayName(String sectionDisplayName) {
        this.mSectionDisplayName = sectionDisplayName;
    }

    public void setSectionId(String sectionId) {
        this.mSectionId = sectionId;
    }

    /**
     * The parameter name differs from the field, but it still sets the selected icon URL.
     */
    public void setSelectedIconUrl(String selectedIcon) {
        this.mSelectedIconUrl = selectedIcon;
    }
}
