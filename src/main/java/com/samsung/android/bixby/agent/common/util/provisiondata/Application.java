package com.samsung.android.bixby.agent.common.util.provisiondata;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one application entry of the provisioning data; getters and setters only store and return
 * values.
 */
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

    /**
     * Version codes are long, so values beyond the int range fit.
     */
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

    public void setAppName(String str) {
        this.mAppName = str;
    }

    public void setLanguage(String str) {
        this.mLanguage = str;
    }

    public void setLanguageCode(String str) {
        this.mLanguageCode = str;
    }

    public void setMinVersion(String str) {
        this.mMinVersion = str;
    }

    public void setMinVersionCode(long j) {
        this.mMinVersionCode = j;
    }

    public void setPackageName(String str) {
        this.mPackageName = str;
    }

    public void setVersion(String str) {
        this.mVersion = str;
    }

    public void setVersionCode(long j) {
        this.mVersionCode = j;
    }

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
        // The language code is appended only when non-empty, e.g. "Application[package : com.x,
        // versionCode : 5, minVersionCode : 3, languageCode : en]".
        String str = "";
        if (!TextUtils.isEmpty(getLanguageCode())) {
            str = ", languageCode : " + getLanguageCode();
        }
        sb.append(str);
        sb.append(']');
        return sb.toString();
    }
}
