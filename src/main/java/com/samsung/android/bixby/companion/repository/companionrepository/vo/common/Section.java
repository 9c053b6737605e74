/*
 * Describes one section, with an id, a name and four icon URLs bound to JSON, plus a locale and an
 * int type that carry no JSON annotations. Every string field starts as an empty string, so
 * missing keys read as "" when Gson uses the implicit no-arg constructor. equals and hashCode both
 * cover the same eight fields, locale and type included. As a result, two sections with identical
 * JSON but different locales stay distinct in sets and maps.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Section {
    @SerializedName("sectionId")
    @Expose
    private String mSectionId = "";
    @SerializedName("name")
    @Expose
    private String mName = "";
    @SerializedName("iconUrl")
    @Expose
    private String mIconUrl = "";
    @SerializedName("lightIconUrl")
    @Expose
    private String mLightIconUrl = "";
    @SerializedName("darkIconUrl")
    @Expose
    private String mDarkIconUrl = "";
    @SerializedName("selectedIconUrl")
    @Expose
    private String mSelectedIconUrl = "";
    private String mBixbyLocale = "";
    private int mType;

    public String getBixbyLocale() {
        return mBixbyLocale;
    }

    public String getDarkIconUrl() {
        return mDarkIconUrl;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getLightIconUrl() {
        return mLightIconUrl;
    }

    public String getName() {
        return mName;
    }

    public String getSectionId() {
        return mSectionId;
    }

    public String getSelectedIconUrl() {
        return mSelectedIconUrl;
    }

    public int getType() {
        return mType;
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.mBixbyLocale = bixbyLocale;
    }

    public void setDarkIconUrl(String darkIconUrl) {
        this.mDarkIconUrl = darkIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public void setLightIconUrl(String lightIconUrl) {
        this.mLightIconUrl = lightIconUrl;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setSectionId(String sectionId) {
        this.mSectionId = sectionId;
    }

    public void setSelectedIconUrl(String iconUrl) {
        this.mSelectedIconUrl = iconUrl;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof Section)) {
            return false;
        }

        Section target = (Section)obj;
        // Calls equals on this section's strings, so they must be non-null. Each field is compared
        // in turn and the type last. For example, sections equal in every string but with types 1
        // and 2 compare unequal.
        return this.getSectionId().equals(target.getSectionId()) &&
                this.getName().equals(target.getName()) &&
                this.getIconUrl().equals(target.getIconUrl()) &&
                this.getLightIconUrl().equals(target.getLightIconUrl()) &&
                this.getDarkIconUrl().equals(target.getDarkIconUrl()) &&
                this.getSelectedIconUrl().equals(target.getSelectedIconUrl()) &&
                this.getBixbyLocale().equals(target.getBixbyLocale()) &&
                this.getType() == target.getType();
    }

    @Override
    public String toString() {
        // Builds a one-line debug string from five format calls, listing the four URLs in the
        // order icon, light, dark, selected.
        return String.format("sectionId(%s) ", getSectionId()) +
                String.format("name(%s) ", getName()) +
                String.format("bixbyLocate(%s) ", getBixbyLocale()) +
                String.format("type(%d) ", getType()) +
                String.format("urls(%s, %s, %s, %s", getIconUrl(), getLightIconUrl(), getDarkIconUrl(), getSelectedIconUrl());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal sections produce equal hash
        // codes.
        return Objects.hash(mSectionId, mName, mIconUrl, mLightIconUrl, mDarkIconUrl, mSelectedIconUrl, mBixbyLocale, mType);
    }
}
