/*
 * Holds one application record that Gson fills from JSON keys such as "packageName" and
 * "versionCode", with plain getters and setters over the same public fields and a short text
 * summary in toString. The fields are public, so reading them directly or through the accessors
 * gives the same values.
 */
package com.samsung.android.bixby.onboarding.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Application {
    @SerializedName("appName")
    @Expose
    public String mAppName;
    @SerializedName("packageName")
    @Expose
    public String mPackageName;
    @SerializedName("version")
    @Expose
    public String mVersion;
    /**
     * The long version codes stay 0 when the JSON leaves them out, because Gson does not touch
     * primitives it has no value for.
     */
    @SerializedName("versionCode")
    @Expose
    public long mVersionCode;
    @SerializedName("minVersion")
    @Expose
    public String mMinVersion;
    @SerializedName("minVersionCode")
    @Expose
    public long mMinVersionCode;
    @SerializedName("language")
    @Expose
    public String mLanguage;
    @SerializedName("languageCode")
    @Expose
    public String mLanguageCode;

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public long getVersionCode() {
        return mVersionCode;
    }

    public void setVersionCode(long versionCode) {
        mVersionCode = versionCode;
    }

    public String getMinVersion() {
        return mMinVersion;
    }

    public void setMinVersion(String minVersion) {
        mMinVersion = minVersion;
    }

    public long getMinVersionCode() {
        return mMinVersionCode;
    }

    public void setMinVersionCode(long minVersionCode) {
        mMinVersionCode = minVersionCode;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    /**
     * Only package, versionCode and minVersionCode are always printed, and the language code is
     * appended only when TextUtils finds it neither null nor empty. For example, package "x.y",
     * versionCode 5, minVersionCode 3 and no language code give Application[package : x.y,
     * versionCode : 5, minVersionCode : 3].
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Application[");
        sb.append("package : ").append(getPackageName()).append(", ");
        sb.append("versionCode : ").append(getVersionCode()).append(", ");
        sb.append("minVersionCode : ").append(getMinVersionCode());
        if (!TextUtils.isEmpty(getLanguageCode())) {
            sb.append(", languageCode : ").append(getLanguageCode());
        }
        sb.append("]");
        return sb.toString();
    }
}
