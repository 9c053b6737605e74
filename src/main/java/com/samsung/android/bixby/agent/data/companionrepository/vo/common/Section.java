/*
 * Describes one section with its id, name and four icon URL variants taken from JSON, plus a
 * locale and an integer type that only setters fill. equals and hashCode cover the same eight
 * fields, so two sections match only when all eight agree. This keeps the pair consistent for use
 * in hash-based collections.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Section {
    /**
     * String fields start as empty strings so equals can call equals on them directly; a null
     * passed to a setter replaces that default.
     */
    @Expose
    @SerializedName("sectionId")
    private String mSectionId = "";

    @Expose
    @SerializedName("name")
    private String mName = "";

    @Expose
    @SerializedName("iconUrl")
    private String mIconUrl = "";

    @Expose
    @SerializedName("lightIconUrl")
    private String mLightIconUrl = "";

    @Expose
    @SerializedName("darkIconUrl")
    private String mDarkIconUrl = "";

    @Expose
    @SerializedName("selectedIconUrl")
    private String mSelectedIconUrl = "";

    /**
     * Neither of these two fields has Gson annotations; they are set through setBixbyLocale and
     * setType, and mType is 0 until then.
     */
    private String mBixbyLocale = "";
    private int mType;

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(o instanceof Section)) {
            return false;
        }

        Section other = (Section) o;

        return getSectionId().equals(other.getSectionId())
                && getName().equals(other.getName())
                && getIconUrl().equals(other.getIconUrl())
                && getLightIconUrl().equals(other.getLightIconUrl())
                && getDarkIconUrl().equals(other.getDarkIconUrl())
                && getSelectedIconUrl().equals(other.getSelectedIconUrl())
                && getBixbyLocale().equals(other.getBixbyLocale())
                && getType() == other.getType();
    }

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

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal sections always produce
        // equal hash codes.
        return Objects.hash(mSectionId, mName, mIconUrl, mLightIconUrl, mDarkIconUrl, mSelectedIconUrl, mBixbyLocale, mType);
    }

    public void setBixbyLocale(String bixbyLocale) {
        mBixbyLocale = bixbyLocale;
    }

    public void setDarkIconUrl(String darkIconUrl) {
        mDarkIconUrl = darkIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setLightIconUrl(String lightIconUrl) {
        mLightIconUrl = lightIconUrl;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSectionId(String sectionId) {
        mSectionId = sectionId;
    }

    public void setSelectedIconUrl(String selectedIconUrl) {
        mSelectedIconUrl = selectedIconUrl;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Builds a one-line debug string. For example, id "s1", name "News", locale "en-US" and type 2
     * start it as "sectionId(s1) name(News) bixbyLocate(en-US) type(2) ", followed by the four
     * URLs.
     */
    @Override
    public String toString() {
        String str = "";
        str += String.format("sectionId(%s) ", getSectionId());
        str += String.format("name(%s) ", getName());
        str += String.format("bixbyLocate(%s) ", getBixbyLocale());
        str += String.format("type(%d) ", getType());
        str += String.format("urls(%s, %s, %s, %s", getIconUrl(), getLightIconUrl(), getDarkIconUrl(), getSelectedIconUrl());
        return str;
    }
}
