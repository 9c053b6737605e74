/*
 * Response whose "detail" object gives a country code and a mobile country code, parsed by Gson
 * into the nested CountryCodeDetail; the other response fields come from ResponseSimple.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;

public class CountryCodeResponse extends ResponseSimple {

    @Expose
    @SerializedName("detail")
    private CountryCodeDetail mDetail;

    /**
     * Returns null when the response has no "detail" key, so callers check it before reading the
     * codes.
     */
    public CountryCodeDetail getDetail() {
        return mDetail;
    }

    public static class CountryCodeDetail {

        @Expose
        @SerializedName("countryCode")
        private String mCountryCode;

        @Expose
        @SerializedName("mobileCountryCode")
        private String mMobileCountryCode;

        public String getCountryCode() {
            return mCountryCode;
        }

        public String getMobileCountryCode() {
            return mMobileCountryCode;
        }

    }

}
