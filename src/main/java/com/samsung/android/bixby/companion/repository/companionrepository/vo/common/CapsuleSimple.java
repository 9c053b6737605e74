/*
 * Describes a lightweight capsule entry for lists, extending CapsuleBase with device type lists, a
 * developer, a built-in flag and some local state. The JSON-bound fields carry @SerializedName and
 * @Expose. Locale, enabled state and section names carry neither and are set through setters or
 * the three-argument constructor. The no-arg constructor keeps the field defaults, so an instance
 * built by Gson starts enabled with an empty locale and null section names.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.Developer;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.base.CapsuleBase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CapsuleSimple extends CapsuleBase {
    public CapsuleSimple() {
    }

    /**
     * Passes the id to CapsuleBase, then replaces the locale and enabled defaults with the given
     * values.
     */
    public CapsuleSimple(String capsuleId, String bixbyLocale, boolean isEnabled) {
        super(capsuleId);
        this.bixbyLocale = bixbyLocale;
        this.enabled = isEnabled;
    }

    private String bixbyLocale = "";
    private boolean enabled = true;
    private List<String> sectionNames = null;

    /**
     * A primitive boolean, so a missing isBuiltIn key reads as false.
     */
    @SerializedName("isBuiltIn")
    @Expose
    private boolean builtIn;

    @SerializedName("developer")
    @Expose
    private Developer developer;

    public Developer getDeveloper() {
        return developer;
    }

    @SerializedName("supportedDeviceTypes")
    @Expose
    private List<SupportedDeviceType> mSupportedDeviceTypes;
    public List<SupportedDeviceType> getSupportedDeviceTypes() {
        return this.mSupportedDeviceTypes;
    }
    public void setSupportedDeviceTypes(List<SupportedDeviceType> deviceTypeList) {
        this.mSupportedDeviceTypes = deviceTypeList;
    }

    @SerializedName("supportedDeviceSubtypes")
    @Expose
    private List<SupportedDeviceType> mSupportedDeviceSubtypes;
    public List<SupportedDeviceType> getSupportedDeviceSubtypes() {
        return mSupportedDeviceSubtypes;
    }
    public void setSupportedDeviceSubtypes(List<SupportedDeviceType> deviceSubtypeList) {
        this.mSupportedDeviceSubtypes = deviceSubtypeList;
    }

    public boolean isBuiltIn() {
        return this.builtIn;
    }

    public List<String> getSectionNames() {
        return sectionNames;
    }

    public void setDeveloper(Developer developer) {
        this.developer = developer;
    }

    public void setBuiltIn(boolean isBuiltIn) {
        this.builtIn = isBuiltIn;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.bixbyLocale = bixbyLocale;
    }

    public void setSectionNames(List<String> sectionNames) {
        this.sectionNames = sectionNames;
    }

    public String getBixbyLocale() {
        return this.bixbyLocale;
    }

    @Override
    public String toString() {
        // Reads the inherited values through CapsuleBase getters. Locale, enabled state, section
        // names and the device type lists are left out.
        return new ToStringBuilder(this).
                append("capsuleId", getCapsuleId()).
                append("capsuleName", getCapsuleName()).
                append("iconUrl", getIconUrl()).
                append("category", getCategory()).
                append("sections", getSections()).
                append("developer", getDeveloper()).
                append("utteranceList", getUtteranceList()).
                append("starRating", getStarRating()).
                append("builtIn", isBuiltIn()).toString();
    }
}
