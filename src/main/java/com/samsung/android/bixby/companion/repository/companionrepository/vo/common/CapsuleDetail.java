/*
 * Holds the full detail of one capsule as read from JSON by Gson. Each field is bound to a JSON
 * key through @SerializedName and read only through a getter, so an instance is filled by
 * deserialization and then only read, since no setters exist. A key missing from the payload
 * leaves its field null, including the Boolean flags and the Long release date, so callers must
 * null-check before unboxing. toString reports only the id, name, icon URL and the count of
 * languages.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.Developer;
import com.samsung.android.bixby.companion.repository.common.vo.permission.legalinfo.LegalInformation;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CapsuleDetail {
    @SerializedName("id")
    @Expose
    private String mCapsuleId;

    public String getCapsuleId() {
        return this.mCapsuleId;
    }

    @SerializedName("name")
    @Expose
    private String mCapsuleName;

    public String getCapsuleName() {
        return this.mCapsuleName;
    }

    @SerializedName("developer")
    @Expose
    private Developer mDeveloper;

    public Developer getDeveloper() {
        return this.mDeveloper;
    }

    @SerializedName("description")
    @Expose
    private String mDescription;

    public String getDescription() {
        return this.mDescription;
    }

    @SerializedName("privacyPolicyUrl")
    @Expose
    private String mPrivacyPolicyUrl;

    public String getPrivacyPolicyUrl() {
        return this.mPrivacyPolicyUrl;
    }

    @SerializedName("termsForLocation")
    @Expose
    private String mTermsForLocation;

    public String getTermsForLocation() {
        return mTermsForLocation;
    }

    @SerializedName("terms")
    @Expose
    private String mTerms;

    public String getTerms() {
        return mTerms;
    }

    @SerializedName("iconUrl")
    @Expose
    private String mIconUrl;

    public String getIconUrl() {
        return this.mIconUrl;
    }

    @SerializedName("imageUrlList")
    @Expose
    private List<String> mImageUrlList;

    public List<String> getImageUrlList() {
        return this.mImageUrlList;
    }

    @SerializedName("version")
    @Expose
    private String mVersion;

    public String getVersion() {
        return this.mVersion;
    }

    /**
     * Kept as Long rather than long, so an absent key stays null instead of reading as zero.
     */
    @SerializedName("releaseDate")
    @Expose
    private Long releaseDate;

    public Long getReleaseDate() {
        return this.releaseDate;
    }

    @SerializedName("releaseNote")
    @Expose
    private String mReleaseNote;

    public String getReleaseNote() {
        return this.mReleaseNote;
    }

    @SerializedName("review")
    @Expose
    private ReviewDetail mReviewDetail;

    public ReviewDetail getReviewDetail() {
        return this.mReviewDetail;
    }

    @SerializedName("categories")
    @Expose
    private List<String> mCategoryList;

    public List<String> getCategoryList() {
        return this.mCategoryList;
    }

    /**
     * The payload can carry sections twice: as plain strings under "sections" and as full Section
     * objects under "sectionList". Each is deserialized on its own, and either may be null.
     */
    @SerializedName("sections")
    @Expose
    private List<String> mSections = null;

    public List<String> getSections() {
        return mSections;
    }

    @SerializedName("sectionList")
    @Expose
    private List<Section> mSectionList = null;

    public List<Section> getSectionList() {
        return mSectionList;
    }

    @SerializedName("languageList")
    @Expose
    private List<String> mLanguageList;

    public List<String> getLanguageList() {
        return this.mLanguageList;
    }

    @SerializedName("permissionLegalInfo")
    @Expose
    private LegalInformation mPermissionLegalInfo;

    public LegalInformation getPermissionLegalInfo() {
        return this.mPermissionLegalInfo;
    }

    /**
     * Types and subtypes come from separate keys but share the SupportedDeviceType element class.
     */
    @SerializedName("supportedDeviceTypes")
    @Expose
    private List<SupportedDeviceType> mSupportedDeviceTypes;
    public List<SupportedDeviceType> getSupportedDeviceTypes() {
        return this.mSupportedDeviceTypes;
    }

    @SerializedName("supportedDeviceSubtypes")
    @Expose
    private List<SupportedDeviceType> mSupportedDeviceSubtypes;
    public List<SupportedDeviceType> getSupportedDeviceSubtypes() {
        return mSupportedDeviceSubtypes;
    }

    @SerializedName("allowedDeviceModels")
    @Expose
    private List<String> mAllowedDeviceModels;
    public List<String> getAllowedDeviceModels() {
        return mAllowedDeviceModels;
    }

    @SerializedName("blockedDeviceModels")
    @Expose
    private List<String> mBlockedDeviceModels;
    public List<String> getBlockedDeviceModels() {
        return mBlockedDeviceModels;
    }

    /**
     * A boxed Boolean, so null means the key was absent, and unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("isLocked")
    @Expose
    private Boolean mIsLocked;

    public Boolean getLocked() {
        return this.mIsLocked;
    }

    /**
     * Reads the same field as getLocked. Neither accessor turns null into false.
     */
    public Boolean isLocked() {
        return this.mIsLocked;
    }

    @SerializedName("isBuiltIn")
    @Expose
    private Boolean mIsBuiltIn;

    public Boolean getBuiltIn() {
        return this.mIsBuiltIn;
    }

    @SerializedName("isInHouseCapsule")
    @Expose
    private Boolean mIsInHouseCapsule;

    public Boolean getInHouseCapsule() {
        return this.mIsInHouseCapsule;
    }

    @SerializedName("deviceHintList")
    @Expose
    private List<DeviceHint> mDeviceHintList;
    public List<DeviceHint> getDeviceHintList() {
        return mDeviceHintList;
    }

    @Override
    public String toString() {
        // Builds the text with commons-lang ToStringBuilder. Only four values are appended, so
        // lists, developer and legal information never appear in the output.
        return new ToStringBuilder(this).
                append("capsuleId", mCapsuleId).
                append("capsuleName", mCapsuleName).
                append("iconUrl", mIconUrl).
                append("language list size : " + (mLanguageList == null ? 0 : mLanguageList.size())).toString();
    }
}
