/*
 * Holds the full detail of one capsule as read from JSON by Gson. Each field is bound to the JSON
 * key named in its @SerializedName and filled by reflection, since the class has no setters or
 * constructor of its own. Nested values are typed objects (Developer, DeviceHint, ReviewDetail,
 * LegalInformation, Section, SupportedDeviceType), so one parse builds the whole tree. A key
 * absent from the payload leaves its field null, the Boolean flags included. The getters return
 * the stored references as they are, so callers see null rather than empty lists or false.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.common.vo.permission.legalinfo.LegalInformation;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.DeviceHint;
import com.samsung.android.bixby.agent.data.companionrepository.vo.review.ReviewDetail;

import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CapsuleDetail {

    @Expose
    @SerializedName("allowedDeviceModels")
    private List<String> mAllowedDeviceModels;

    @Expose
    @SerializedName("blockedDeviceModels")
    private List<String> mBlockedDeviceModels;

    @Expose
    @SerializedName("id")
    private String mCapsuleId;

    @Expose
    @SerializedName("name")
    private String mCapsuleName;

    @Expose
    @SerializedName("categories")
    private List<String> mCategoryList;

    @Expose
    @SerializedName("description")
    private String mDescription;

    @Expose
    @SerializedName("developer")
    private Developer mDeveloper;

    @Expose
    @SerializedName("deviceHintList")
    private List<DeviceHint> mDeviceHintList;

    @Expose
    @SerializedName("iconUrl")
    private String mIconUrl;

    @Expose
    @SerializedName("imageUrlList")
    private List<String> mImageUrlList;

    /**
     * Boxed rather than primitive so an absent key reads as null, distinct from false; unboxing
     * the getter result without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("isBuiltIn")
    private Boolean mIsBuiltIn;

    @Expose
    @SerializedName("isInHouseCapsule")
    private Boolean mIsInHouseCapsule;

    @Expose
    @SerializedName("isLocked")
    private Boolean mIsLocked;

    @Expose
    @SerializedName("languageList")
    private List<String> mLanguageList;

    @Expose
    @SerializedName("permissionLegalInfo")
    private LegalInformation mPermissionLegalInfo;

    @Expose
    @SerializedName("privacyPolicyUrl")
    private String mPrivacyPolicyUrl;

    @Expose
    @SerializedName("releaseNote")
    private String mReleaseNote;

    @Expose
    @SerializedName("review")
    private ReviewDetail mReviewDetail;

    /**
     * Two separate keys: sectionList carries full Section objects, while sections below carries
     * plain strings, and neither is derived from the other.
     */
    @Expose
    @SerializedName("sectionList")
    private List<Section> mSectionList;

    @Expose
    @SerializedName("sections")
    private List<String> mSections;

    /**
     * Subtypes and types share the SupportedDeviceType element class but come from separate keys.
     */
    @Expose
    @SerializedName("supportedDeviceSubtypes")
    private List<SupportedDeviceType> mSupportedDeviceSubtypes;

    @Expose
    @SerializedName("supportedDeviceTypes")
    private List<SupportedDeviceType> mSupportedDeviceTypes;

    @Expose
    @SerializedName("terms")
    private String mTerms;

    @Expose
    @SerializedName("termsForLocation")
    private String mTermsForLocation;

    @Expose
    @SerializedName("version")
    private String mVersion;

    /**
     * Whole-number Long bound to the releaseDate key; it is null when the key is absent.
     */
    @Expose
    @SerializedName("releaseDate")
    private Long releaseDate;

    public List<String> getAllowedDeviceModels() {
        return mAllowedDeviceModels;
    }

    public List<String> getBlockedDeviceModels() {
        return mBlockedDeviceModels;
    }

    public Boolean getBuiltIn() {
        return mIsBuiltIn;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getCapsuleName() {
        return mCapsuleName;
    }

    public List<String> getCategoryList() {
        return mCategoryList;
    }

    public String getDescription() {
        return mDescription;
    }

    public Developer getDeveloper() {
        return mDeveloper;
    }

    public List<DeviceHint> getDeviceHintList() {
        return mDeviceHintList;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public List<String> getImageUrlList() {
        return mImageUrlList;
    }

    public Boolean getInHouseCapsule() {
        return mIsInHouseCapsule;
    }

    public List<String> getLanguageList() {
        return mLanguageList;
    }

    /**
     * getLocked and isLocked both return the same mIsLocked field, so either accessor gives the
     * same possibly-null value.
     */
    public Boolean getLocked() {
        return mIsLocked;
    }

    public LegalInformation getPermissionLegalInfo() {
        return mPermissionLegalInfo;
    }

    public String getPrivacyPolicyUrl() {
        return mPrivacyPolicyUrl;
    }

    public Long getReleaseDate() {
        return releaseDate;
    }

    public String getReleaseNote() {
        return mReleaseNote;
    }

    public ReviewDetail getReviewDetail() {
        return mReviewDetail;
    }

    public List<Section> getSectionList() {
        return mSectionList;
    }

    public List<String> getSections() {
        return mSections;
    }

    public List<SupportedDeviceType> getSupportedDeviceSubtypes() {
        return mSupportedDeviceSubtypes;
    }

    public List<SupportedDeviceType> getSupportedDeviceTypes() {
        return mSupportedDeviceTypes;
    }

    public String getTerms() {
        return mTerms;
    }

    public String getTermsForLocation() {
        return mTermsForLocation;
    }

    public String getVersion() {
        return mVersion;
    }

    public Boolean isLocked() {
        return mIsLocked;
    }

    /**
     * Prints only id, name, icon URL and a count of languages rather than every field. The
     * one-argument append adds the given text as an unnamed value, and Optional turns a null
     * language list into 0. A list of three gives "language list size : 3", and a missing list
     * gives "language list size : 0".
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("capsuleId", mCapsuleId)
                .append("capsuleName", mCapsuleName)
                .append("iconUrl", mIconUrl)
                .append("language list size : " + Optional.ofNullable(mLanguageList).map(List::size).orElse(0))
                .toString();
    }
}
