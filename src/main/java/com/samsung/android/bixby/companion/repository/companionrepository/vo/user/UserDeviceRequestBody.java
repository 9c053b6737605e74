/*
 * Carries a language code and a store country, serialized by Gson under languageCode and
 * storeCountry, as a request body. Unlike UserCategory, neither field has @Expose, so a Gson built
 * with excludeFieldsWithoutExposeAnnotation would write neither.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;

public class UserDeviceRequestBody {

    @SerializedName("languageCode")
    private String mLanguageCode;

    @SerializedName("storeCountry")
    private String mStoreCountry;

    /**
     * Both values are stored as given; null is allowed and not checked.
     */
    public UserDeviceRequestBody(String languageCode, String storeCountry) {
        this.mLanguageCode = languageCode;
        this.mStoreCountry = storeCountry;
    }

    /**
     * @return The mLanguageCode
     */
    public String getLanguageCode() {
        return mLanguageCode;
    }

    /**
     * @param languageCode The mLanguageCode
     */
    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    /**
     * @return The mStoreCountry
     */
    public String getStoreCountry() {
        return mStoreCountry;
    }


    /**
     * @param storeCountry The mStoreCountry
     */
    public void setStoreCountry(String storeCountry) {
        this.mStoreCountry = storeCountry;
    }


}
