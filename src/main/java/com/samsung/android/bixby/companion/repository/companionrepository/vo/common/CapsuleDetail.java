package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.samsung.android.bixby.companion.repository.common.vo.permission.legalinfo.LegalInformation;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

import l.a.a.b.i.h_2;

/**
 * Holds one capsule's detail fields. Every object and list getter here can return null, so callers
 * must check before use.
 */
public class CapsuleDetail {
    @c_2("id")
    @a
    private String mCapsuleId;

    public String getCapsuleId() {
        return this.mCapsuleId;
    }

    @c_2("name")
    @a
    private String mCapsuleName;

    public String getCapsuleName() {
        return this.mCapsuleName;
    }

    @c_2("developer")
    @a
    private Developer mDeveloper;

    public Developer getDeveloper() {
        return this.mDeveloper;
    }

    @c_2("description")
    @a
    private String mDescription;

    public String getDescription() {
        return this.mDescription;
    }

    @c_2("privacyPolicyUrl")
    @a
    private String mPrivacyPolicyUrl;

    public String getPrivacyPolicyUrl() {
        return this.mPrivacyPolicyUrl;
    }

    @c_2("termsForLocation")
    @a
    private String mTermsForLocation;

    public String getTermsForLocation() {
        return mTermsForLocation;
    }

    @c_2("terms")
    @a
    private String mTerms;

    public String getTerms() {
        return mTerms;
    }

    @c_2("iconUrl")
    @a
    private String mIconUrl;

    public String getIconUrl() {
        return this.mIconUrl;
    }

    @c_2("imageUrlList")
    @a
    private List<String> mImageUrlList;

    /**
     * Returns the held list itself, not a copy, so changes made by a caller show up in this
     * object.
     */
    public List<String> getImageUrlList() {
        return this.mImageUrlList;
    }

    @c_2("version")
    @a
    private String mVersion;

    public String getVersion() {
        return this.mVersion;
    }

    /**
     * A boxed Long rather than long, so an unset value is null and never 0. Unboxing it without a
     * check can throw.
     */
    @c_2("releaseDate")
    @a
    private Long releaseDate;

    public Long getReleaseDate() {
        return this.releaseDate;
    }

    @c_2("releaseNote")
    @a
    private String mReleaseNote;

    public String getReleaseNote() {
        return this.mReleaseNote;
    }

    @c_2("review")
    @a
    private ReviewDetail mReviewDetail;

    public ReviewDetail getReviewDetail() {
        return this.mReviewDetail;
    }

    @c_2("categories")
    @a
    private List<String> mCategoryList;

    public List<String> getCategoryList() {
        return this.mCategoryList;
    }

    /**
     * Kept apart from mSectionList below: this field holds plain strings under "sections", while
     * that one holds Section objects under "sectionList".
     */
    @c_2("sections")
    @a
    private List<String> mSections = null;

    public List<String> getSections() {
        return mSections;
    }

    @c_2("sectionList")
    @a
    private List<Section> mSectionList = null;

    public List<Section> getSectionList() {
        return mSectionList;
    }

    @c_2("languageList")
    @a
    private List<String> mLanguageList;

    public List<String> getLanguageList() {
        return this.mLanguageList;
    }

    @c_2("permissionLegalInfo")
    @a
    private LegalInformation mPermissionLegalInfo;

    public LegalInformation getPermissionLegalInfo() {
        return this.mPermissionLegalInfo;
    }

    @c_2("supportedDeviceTypes")
    @a
    private List<SupportedDeviceType> mSupportedDeviceTypes;
    public List<SupportedDeviceType> getSupportedDeviceTypes() {
        return this.mSupportedDeviceTypes;
    }

    @c_2("supportedDeviceSubtypes")
    @a
    private List<SupportedDeviceType> mSupportedDeviceSubtypes;
    public List<SupportedDeviceType> getSupportedDeviceSubtypes() {
        return mSupportedDeviceSubtypes;
    }

    @c_2("allowedDeviceModels")
    @a
    private List<String> mAllowedDeviceModels;
    public List<String> getAllowedDeviceModels() {
        return mAllowedDeviceModels;
    }

    @c_2("blockedDeviceModels")
    @a
    private List<String> mBlockedDeviceModels;
    public List<String> getBlockedDeviceModels() {
        return mBlockedDeviceModels;
    }

    /**
     * A boxed Boolean, so it has three states: true, false and null. Callers that unbox it
     * directly will throw on null.
     */
    @c_2("isLocked")
    @a
    private Boolean mIsLocked;

    /**
     * Returns the same value as isLocked(). Both names exist side by side, so any change to one
     * must be made to the other.
     */
    public Boolean getLocked() {
        return this.mIsLocked;
    }

    public Boolean isLocked() {
        return this.mIsLocked;
    }

    @c_2("isBuiltIn")
    @a
    private Boolean mIsBuiltIn;

    public Boolean getBuiltIn() {
        return this.mIsBuiltIn;
    }

    @c_2("isInHouseCapsule")
    @a
    private Boolean mIsInHouseCapsule;

    public Boolean getInHouseCapsule() {
        return this.mIsInHouseCapsule;
    }

    @c_2("deviceHintList")
    @a
    private List<DeviceHint> mDeviceHintList;
    public List<DeviceHint> getDeviceHintList() {
        return mDeviceHintList;
    }

    @Override
    public String toString() {
        // The language list appears only as a count, and a null list counts as 0. For example, a
        // null list prints "language list size : 0", and a list of three prints 3.
        return new h_2(this).
                e("capsuleId", mCapsuleId).
                e("capsuleName", mCapsuleName).
                e("iconUrl", mIconUrl).
                a("language list size : " + (mLanguageList == null ? 0 : mLanguageList.size())).toString();
    }
}
