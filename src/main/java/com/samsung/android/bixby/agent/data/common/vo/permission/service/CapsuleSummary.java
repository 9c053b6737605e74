/*
 * Describes one capsule for permission screens and serialization: Gson maps eleven JSON keys onto
 * private fields, the constructor fills them all at once, and getters and setters expose each one.
 * Every field carries @Expose, so it is also kept by a Gson instance that excludes fields without
 * that annotation. Nothing checks or normalizes values; URLs, ids and versions are held as raw
 * strings.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CapsuleSummary {

    @Expose
    @SerializedName("displayName")
    private String mDisplayName;
    @Expose
    @SerializedName("iconUrl")
    private String mIconUrl;
    @Expose
    @SerializedName("imageUrl")
    private String mImageUrl;
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("version")
    private String mVersion;
    @Expose
    @SerializedName("developerName")
    private String mDeveloperName;
    @Expose
    @SerializedName("privacyPolicyUrl")
    private String mPrivacyPolicyUrl;
    @Expose
    @SerializedName("userLocationUrl")
    private String mUserLocationUrl;
    @Expose
    @SerializedName("serverLocationUrl")
    private String mServerLocationUrl;
    /**
     * Boxed Boolean, not boolean, so an absent or JSON-null isFavorite stays null and the favorite
     * state can be unknown rather than false.
     */
    @Expose
    @SerializedName("isFavorite")
    private Boolean mIsFavorite;
    /**
     * Boxed for the same reason as mIsFavorite: null means isBuiltin was missing, distinct from
     * false.
     */
    @Expose
    @SerializedName("isBuiltin")
    private Boolean mIsBuiltin;

    /**
     * Assigns each argument to its field without null checks or copying, in the same order as the
     * field declarations.
     */
    public CapsuleSummary(String displayName, String iconUrl, String imageUrl, String id, String version, String developerName,
                          String privacyPolicyUrl, String userLocationUrl, String serverLocationUrl, Boolean isFavorite,
                          Boolean isBuiltin) {
        mDisplayName = displayName;
        mIconUrl = iconUrl;
        mImageUrl = imageUrl;
        mId = id;
        mVersion = version;
        mDeveloperName = developerName;
        mPrivacyPolicyUrl = privacyPolicyUrl;
        mUserLocationUrl = userLocationUrl;
        mServerLocationUrl = serverLocationUrl;
        mIsFavorite = isFavorite;
        mIsBuiltin = isBuiltin;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public String getDeveloperName() {
        return mDeveloperName;
    }

    public void setDeveloperName(String developerName) {
        mDeveloperName = developerName;
    }

    public String getPrivacyPolicyUrl() {
        return mPrivacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        mPrivacyPolicyUrl = privacyPolicyUrl;
    }

    public String getUserLocationUrl() {
        return mUserLocationUrl;
    }

    public void setUserLocationUrl(String userLocationUrl) {
        mUserLocationUrl = userLocationUrl;
    }

    public String getServerLocationUrl() {
        return mServerLocationUrl;
    }

    public void setServerLocationUrl(String serverLocationUrl) {
        mServerLocationUrl = serverLocationUrl;
    }

    /**
     * May return null; a caller that unboxes it into a boolean gets a NullPointerException in that
     * case.
     */
    public Boolean getFavorite() {
        return mIsFavorite;
    }

    public void setFavorite(Boolean favorite) {
        mIsFavorite = favorite;
    }

    /**
     * May return null like getFavorite, so unboxing needs a null check first.
     */
    public Boolean getBuiltin() {
        return mIsBuiltin;
    }

    public void setBuiltin(Boolean builtin) {
        mIsBuiltin = builtin;
    }

    /**
     * Joins all eleven fields with "|" in a fixed order that differs from the constructor: version
     * comes after serverLocationUrl, and null fields print as "null". For example, a summary with
     * only displayName "A" and id "x" set gives A|null|null|x|null|null|null|null|null|null|null.
     */
    @Override
    public String toString() {
        return mDisplayName + "|" + mIconUrl + "|" + mImageUrl + "|" + mId + "|" + mDeveloperName + "|" + mPrivacyPolicyUrl + "|" +
                mUserLocationUrl + "|" + mServerLocationUrl + "|" + mVersion + "|" + mIsFavorite + "|" + mIsBuiltin;
    }

}
