/*
 * Holds one capsule's description as parsed from JSON. Gson fills the annotated fields from keys
 * such as id, name, categories and isBuiltIn. bixbyLocale, enabled and sectionNames carry no
 * @Expose, so a Gson built to require @Expose skips them, and code sets them through the setters
 * instead. Getters and setters hand over list references as they are, so callers share any list
 * they pass in or read out. Gson uses the no-argument constructor when one exists, so the empty id
 * and locale and the true enabled flag it sets remain when the JSON lacks those values.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.Developer;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.SupportedDeviceType;

import java.util.List;

public class CapsuleBase {

    @Expose
    @SerializedName("id")
    private String capsuleId;

    /**
     * The no-arg constructor sets this to an empty string and the three-argument constructor to
     * the given locale; no JSON key is mapped to it.
     */
    private String bixbyLocale;

    @Expose
    @SerializedName("name")
    private String capsuleName;

    /**
     * The JSON key categories fills this singular-named field; it stays null when the key is
     * absent.
     */
    @Expose
    @SerializedName("categories")
    private List<String> category = null;

    /**
     * Read from the key isBuiltIn and left false when that key is missing.
     */
    @Expose
    @SerializedName("isBuiltIn")
    private boolean builtIn;

    @Expose
    @SerializedName("developer")
    private Developer developer;

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    @Expose
    @SerializedName("sections")
    private List<String> sections = null;

    /**
     * Starts true for objects built by the no-arg constructor; only the three-argument constructor
     * or setEnabled change it.
     */
    private boolean enabled = true;

    /**
     * Kept apart from sections: nothing here derives one from the other, so callers keep the two
     * in step themselves.
     */
    private List<String> sectionNames = null;

    /**
     * Stays 0.0f when the JSON has no starRating key.
     */
    @Expose
    @SerializedName("starRating")
    private float starRating;

    /**
     * Both device lists start null and stay null when their key is absent, so callers must check
     * before iterating.
     */
    @Expose
    @SerializedName("supportedDeviceTypes")
    private List<SupportedDeviceType> mSupportedDeviceTypes;

    @Expose
    @SerializedName("supportedDeviceSubtypes")
    private List<SupportedDeviceType> mSupportedDeviceSubtypes;

    public CapsuleBase() {
        capsuleId = "";
        bixbyLocale = "";
    }

    /**
     * Stores id and locale exactly as given, including null, unlike the no-arg constructor; name,
     * lists, developer and rating keep Java defaults (null, false, 0).
     */
    public CapsuleBase(String capsuleId, String locale, boolean isEnable) {
        this.capsuleId = capsuleId;
        this.bixbyLocale = locale;
        this.enabled = isEnable;
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public String getCapsuleName() {
        return capsuleName;
    }

    public void setCapsuleName(String capsuleName) {
        this.capsuleName = capsuleName;
    }

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public boolean isBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(boolean builtIn) {
        this.builtIn = builtIn;
    }

    public Developer getDeveloper() {
        return developer;
    }

    public void setDeveloper(Developer developer) {
        this.developer = developer;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBixbyLocale() {
        return bixbyLocale;
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.bixbyLocale = bixbyLocale;
    }

    public List<String> getSections() {
        return sections;
    }

    public void setSections(List<String> sections) {
        this.sections = sections;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<String> getSectionNames() {
        return sectionNames;
    }

    public void setSectionNames(List<String> sectionNames) {
        this.sectionNames = sectionNames;
    }

    public float getStarRating() {
        return starRating;
    }

    public void setStarRating(float starRating) {
        this.starRating = starRating;
    }

    /**
     * get supported device type list.
     * @return device type list
     */
    public List<SupportedDeviceType> getSupportedDeviceTypes() {
        return mSupportedDeviceTypes;
    }

    /**
     * set supported device type list.
     * @param typeList device type list
     */
    public void setSupportedDeviceTypes(List<SupportedDeviceType> typeList) {
        mSupportedDeviceTypes = typeList;
    }

    /**
     * get supported sub-device type list.
     * @return sub-device type list
     */
    public List<SupportedDeviceType> getSupportedDeviceSubtypes() {
        return mSupportedDeviceSubtypes;
    }

    /**
     * set supported sub-device type list.
     * @param subtypeList sub-device type list
     */
    public void setSupportedDeviceSubtypes(List<SupportedDeviceType> subtypeList) {
        mSupportedDeviceSubtypes = subtypeList;
    }
}
