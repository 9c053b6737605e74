/*
 * Describes one terms entry offered during onboarding: code, version, URL, text, mandatory and
 * selected flags, effective date, a string-resource title and an optional type. Instances are
 * built through create with chained setters. setTnc also derives a title, and for some codes an
 * optional type, from the text it is given, so a title set earlier in the chain can be overwritten
 * by setTnc. A setTitle or setOptionalTncType called after setTnc wins over the derived value.
 */
package com.samsung.android.bixby.onboarding.model.entity;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.StringResources;

import java.util.function.Consumer;

public class Term {
    private String mUrl;
    /**
     * A resource id from StringResources rather than display text; it stays 0 until a title is set
     * or derived.
     */
    private int mTitle;
    private String mTnc;
    private String mVersion;
    private boolean mMandatory;
    private boolean mSelected;
    private String mCode;
    private long mEffectiveDate;
    private String mOptionalTncType;

    /**
     * False for both a null and an empty URL.
     */
    public boolean hasUrl() {
        return !TextUtils.isEmpty(mUrl);
    }
    public boolean isMandatory() {
        return mMandatory;
    }
    public boolean isSelected() {
        return mSelected;
    }
    public String getCode() {
        return mCode;
    }
    public long getEffectiveDate() {
        return mEffectiveDate;
    }
    public String getOptionalTncType() {
        return mOptionalTncType;
    }
    public int getTitle() {
        return mTitle;
    }
    public String getTnc() {
        return mTnc;
    }
    public String getUrl() {
        return mUrl;
    }
    public String getVersion() {
        return mVersion;
    }

    public Term setCode(String code) {
        mCode = code;
        return this;
    }
    public Term setEffectiveDate(long effectiveDate) {
        mEffectiveDate = effectiveDate;
        return this;
    }
    public Term setMandatory(boolean mandatory) {
        mMandatory = mandatory;
        return this;
    }
    public Term setOptionalTncType(String optionalTncType) {
        mOptionalTncType = optionalTncType;
        return this;
    }
    public Term setSelected(boolean selected) {
        mSelected = selected;
        return this;
    }
    public Term setTitle(int title) {
        mTitle = title;
        return this;
    }
    /**
     * The field must be assigned before setTncDefault, which reads it back through getTnc; a null
     * value makes the string switch throw NullPointerException.
     */
    public Term setTnc(String tnc) {
        mTnc = tnc;
        setTncDefault();
        return this;
    }
    public Term setUrl(String url) {
        mUrl = url;
        return this;
    }
    public Term setVersion(String version) {
        mVersion = version;
        return this;
    }

    // Assigns the default title and optional type for the given terms code
    private void setTncDefault() {
        // Matching is exact and case-sensitive; an unlisted value matches no case and leaves the
        // title and optional type as they were.
        switch (getTnc()) {
            case "glbPrivacyPolicy":
                // The provisioned country code is read when setTnc runs and compared ignoring
                // case, so "cn" also matches; a later country change does not update the title.
                if ("CN".equalsIgnoreCase(ProvisionDataManager.getCountryCode())) {
                    setTitle(StringResources.onboarding_provision_terms_chn_privacy_notice);
                    break;
                }
                setTitle(StringResources.onboarding_provision_terms_privacy_notice_collect);
                break;
            case "korPrivacyNotice":
                setTitle(StringResources.onboarding_provision_terms_kor_privacy_notice);
                break;
            case "SamsungLocationInformationTnC":
                setTitle(StringResources.onboarding_provision_terms_kor_location_information);
                break;
            case "korDatasharingAgreement":
                setTitle(StringResources.onboarding_provision_terms_kor_data_sharing);
                break;
            // Only personalizationAgreement, AllowVoiceprintReview, MarketingReceivingInfo,
            // glbAudioRecordingReview and chnSamsungAnalysis set an optional type; the other cases
            // set only a title.
            case "personalizationAgreement":
                setTitle(StringResources.onboarding_provision_terms_title_personalized_bixby);
                setOptionalTncType("Personalization");
                break;
            case "AllowVoiceprintReview":
                setTitle(StringResources.onboarding_provision_terms_title_voice_print_review);
                setOptionalTncType("AllowVoiceprintReview");
                break;
            case "MarketingReceivingInfo":
                // The title variant is chosen by the sales check at the time of the call, but the
                // optional type is "Marketing" in both branches.
                if (DeviceInfoUtils.isVerizonSales()) {
                    setTitle(StringResources.onboarding_provision_terms_title_marketing_information_vzw);
                } else {
                    setTitle(StringResources.onboarding_provision_terms_title_marketing_information);
                }
                setOptionalTncType("Marketing");
                break;
            case "glbAudioRecordingReview":
                setTitle(StringResources.onboarding_provision_terms_title_allow_audio_data_review);
                setOptionalTncType("AudioSaving");
                break;
            case "chnSamsungAnalysis":
                // chnSamsungAnalysis uses the same title resource as the CN branch of
                // glbPrivacyPolicy.
                setTitle(StringResources.onboarding_provision_terms_chn_privacy_notice);
                setOptionalTncType("SamsungAnalysis");
                break;
            case "chnCrossBorderData":
                setTitle(StringResources.onboarding_provision_terms_title_cross_border_data_chn);
                break;

            case "turCrossBorderData":
                setTitle(StringResources.onboarding_provision_terms_title_cross_border_data_tur);
                break;
            case "chnPersonalGeneralPolicy":
                setTitle(StringResources.onboarding_provision_terms_chn_personal_policy);
                break;
            case "chnSensitivePersonalData":
                setTitle(StringResources.onboarding_provision_terms_chn_personal_data);
                break;
        }
    }

    /**
     * The consumer runs once on the new instance; setTnc applies its defaults during that call.
     */
    public static Term create(Consumer<Term> consumer) {
        Term entity = new Term();
        consumer.accept(entity);
        return entity;
    }
}
