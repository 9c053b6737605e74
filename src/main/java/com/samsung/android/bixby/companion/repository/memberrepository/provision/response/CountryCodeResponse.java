/*
 * Gson model for a server reply whose detail object carries a country code and a mobile country
 * code, which are read back through getters only. The base ResponseSimple fields come from the
 * superclass.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.provision.response;

import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryCodeResponse extends ResponseSimple {

    public static class CountryCodeDetail {
        @SerializedName("countryCode")
        @Expose
        private String mCountryCode;
        @SerializedName("mobileCountryCode")
        @Expose
        private String mMobileCountryCode;

        public String getCountryCode() {
            return this.mCountryCode;
        }

        public String getMobileCountryCode() {
            return this.mMobileCountryCode;
        }
    }

    @SerializedName("detail")
    @Expose
    private CountryCodeDetail mDetail;

    public CountryCodeDetail getDetail() {
        return this.mDetail;
    }
}
