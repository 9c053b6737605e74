/*
 * Describes one capsule shown alongside its permissions: its names, image and policy links,
 * version and two optional flags. Gson reads it from JSON, and code can also build it through the
 * all-fields constructor. Each getter and setter touches only its own field, and toString joins
 * every field into one pipe-separated line.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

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
     * A boxed Boolean rather than a boolean, so an absent isFavorite key leaves null; unboxing
     * getFavorite() into a boolean would then throw NullPointerException.
     */
    @Expose
    @SerializedName("isFavorite")
    private Boolean mIsFavorite;

    /**
     * Behaves like isFavorite: it is null when the key is missing, and is read and written through
     * getBuiltin() and setBuiltin().
     */
    @Expose
    @SerializedName("isBuiltin")
    private Boolean mIsBuiltin;

    /**
     * Takes all eleven fields in declaration order with no null checks. The class has no
     * no-argument constructor, so Gson creates instances without calling this one, and any field
     * absent from the JSON stays null.
     */
    public CapsuleSummary(String displayName, String iconUrl, String imageUrl, String id, String version,
                          String developerName, String privacyPolicyUrl, String userLocationUrl,
                          String serverLocationUrl, Boolean isFavorite, Boolean isBuiltin) {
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

    public Boolean getBuiltin() {
        return mIsBuiltin;
    }

    public String getDeveloperName() {
        return mDeveloperName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Boolean getFavorite() {
        return mIsFavorite;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPrivacyPolicyUrl() {
        return mPrivacyPolicyUrl;
    }

    public String getServerLocationUrl() {
        return mServerLocationUrl;
    }

    public String getUserLocationUrl() {
        return mUserLocationUrl;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setBuiltin(Boolean builtin) {
        mIsBuiltin = builtin;
    }

    public void setDeveloperName(String developerName) {
        mDeveloperName = developerName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public void setFavorite(Boolean favorite) {
        mIsFavorite = favorite;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        mPrivacyPolicyUrl = privacyPolicyUrl;
    }

    public void setServerLocationUrl(String serverLocationUrl) {
        mServerLocationUrl = serverLocationUrl;
    }

    public void setUserLocationUrl(String userLocationUrl) {
        mUserLocationUrl = userLocationUrl;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    /**
     * Joins the fields with '|' in an order that differs from the constructor, with version after
     * serverLocationUrl rather than after id. Null fields print as the word null, so an instance
     * with only displayName "Maps" set yields
     * "Maps|null|null|null|null|null|null|null|null|null|null".
     */
    public String toString() {
        return mDisplayName + "|" + mIconUrl + "|" + mImageUrl + "|" + mId + "|" + mDeveloperName + "|" + mPrivacyPolicyUrl + "|" + mUserLocationUrl + "|" + mServerLocationUrl + "|" + mVersion + "|" + mIsFavorite + "|" + mIsBuiltin;
    }
}
