/*
 * Request body carrying a language code and a store country, written by Gson under the keys
 * "languageCode" and "storeCountry".
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;

public class UserDeviceRequestBody {

    /**
     * Both fields start as passed to the constructor and can be replaced through the setters
     * before the body is serialized.
     */
    @SerializedName("languageCode")
    private String mLanguageCode;
    @SerializedName("storeCountry")
    private String mStoreCountry;

    public UserDeviceRequestBody(String languageCode, String storeCountry) {
        mLanguageCode = languageCode;
        mStoreCountry = storeCountry;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public String getStoreCountry() {
        return mStoreCountry;
    }

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    public void setStoreCountry(String storeCountry) {
        mStoreCountry = storeCountry;
    }
}
