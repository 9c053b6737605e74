/*
 * Holds one application entry of provisioning data as read by Gson: display name, language and
 * language code, plus the current and minimum version in both string and numeric form. Every field
 * carries @Expose, so it is kept even by a Gson instance that excludes unannotated fields, and its
 * JSON key comes from @SerializedName rather than from the field name. Numeric version codes
 * absent from the JSON stay 0.
 */
package com.samsung.android.bixby.agent.common.util.provisiondata;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Application {
    @Expose
    @SerializedName("appName")
    private String mAppName;

    @Expose
    @SerializedName("language")
    private String mLanguage;

    @Expose
    @SerializedName("languageCode")
    private String mLanguageCode;

    @Expose
    @SerializedName("minVersion")
    private String mMinVersion;

    @Expose
    @SerializedName("minVersionCode")
    private long mMinVersionCode;

    @Expose
    @SerializedName("packageName")
    private String mPackageName;

    @Expose
    @SerializedName("version")
    private String mVersion;

    @Expose
    @SerializedName("versionCode")
    private long mVersionCode;

    /**
     * Getters return the parsed values as they are, null for any string key absent from the JSON.
     */
    public String getAppName() {
        return this.mAppName;
    }

    public String getLanguage() {
        return this.mLanguage;
    }

    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    public String getMinVersion() {
        return this.mMinVersion;
    }

    public long getMinVersionCode() {
        return this.mMinVersionCode;
    }

    public String getPackageName() {
        return this.mPackageName;
    }

    public String getVersion() {
        return this.mVersion;
    }

    public long getVersionCode() {
        return this.mVersionCode;
    }

    /**
     * Setters let code build or patch an entry after parsing, and they do no validation.
     */
    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    public void setMinVersion(String minVersion) {
        this.mMinVersion = minVersion;
    }

    public void setMinVersionCode(long minVersionCode) {
        this.mMinVersionCode = minVersionCode;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }

    public void setVersionCode(long versionCode) {
        this.mVersionCode = versionCode;
    }

    /**
     * Prints the package, versionCode and minVersionCode, and adds languageCode only when it is
     * non-empty, e.g. "Application[package : a.b, versionCode : 5, minVersionCode : 3,
     * languageCode : en]". Name, language and the version strings are never printed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Application[");
        sb.append("package : ");
        sb.append(getPackageName());
        sb.append(", ");
        sb.append("versionCode : ");
        sb.append(getVersionCode());
        sb.append(", ");
        sb.append("minVersionCode : ");
        sb.append(getMinVersionCode());
        String str = "";
        if (!TextUtils.isEmpty(getLanguageCode())) {
            str = ", languageCode : " + getLanguageCode();
        }
        sb.append(str);
        sb.append(']');
        return sb.toString();
    }
}
