/*
 * Describes one language entry from provisioning data: its code and display name, a default flag,
 * and string lists keyed as allowed carrier sales codes, allowed device model names, and allowed
 * and default-target mobile country codes. It only stores these values and does no matching
 * itself. Fields use @SerializedName without @Expose, so a Gson instance that keeps only @Expose
 * fields would leave every one unset.
 */
package com.samsung.android.bixby.agent.common.util.provisiondata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BixbyLanguage {

    /**
     * A list key absent from the JSON leaves null here rather than an empty list, so callers must
     * check before iterating.
     */
    @SerializedName("allowedCarrierSalesCodeList")
    private List<String> mAllowedCarrierSalesCodeList;

    @SerializedName("allowedDeviceModelNameList")
    private List<String> mAllowedDeviceModelNameList;

    @SerializedName("allowedMobileCountryCodeList")
    private List<String> mAllowedMobileCountryCodeList;

    /**
     * An absent key leaves false.
     */
    @SerializedName("defaultLanguage")
    private boolean mDefaultLanguage;

    @SerializedName("defaultTargetMobileCountryCodeList")
    private List<String> mDefaultTargetMobileCountryCodeList;

    @SerializedName("languageCode")
    private String mLanguageCode;

    @SerializedName("languageDisplayName")
    private String mLanguageDisplayName;

    /**
     * List getters return the stored list itself, so a caller's changes alter this object.
     */
    public List<String> getAllowedCarrierSalesCodeList() {
        return this.mAllowedCarrierSalesCodeList;
    }

    public List<String> getAllowedDeviceModelNameList() {
        return this.mAllowedDeviceModelNameList;
    }

    public List<String> getAllowedMobileCountryCodeList() {
        return this.mAllowedMobileCountryCodeList;
    }

    public List<String> getDefaultTargetMobileCountryCodeList() {
        return this.mDefaultTargetMobileCountryCodeList;
    }

    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    public String getLanguageDisplayName() {
        return this.mLanguageDisplayName;
    }

    public boolean isDefaultLanguage() {
        return this.mDefaultLanguage;
    }

    /**
     * Setters store the given reference without copying it.
     */
    public void setAllowedCarrierSalesCodeList(List<String> allowedCarrierSalesCodeList) {
        this.mAllowedCarrierSalesCodeList = allowedCarrierSalesCodeList;
    }

    public void setAllowedDeviceModelNameList(List<String> allowedDeviceModelNameList) {
        this.mAllowedDeviceModelNameList = allowedDeviceModelNameList;
    }

    public void setAllowedMobileCountryCodeList(List<String> allowedMobileCountryCodeList) {
        this.mAllowedMobileCountryCodeList = allowedMobileCountryCodeList;
    }

    public void setDefaultLanguage(boolean defaultLanguage) {
        this.mDefaultLanguage = defaultLanguage;
    }

    public void setDefaultTargetMobileCountryCodeList(List<String> defaultTargetMobileCountryCodeList) {
        this.mDefaultTargetMobileCountryCodeList = defaultTargetMobileCountryCodeList;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    public void setLanguageDisplayName(String languageDisplayName) {
        this.mLanguageDisplayName = languageDisplayName;
    }
}
