/*
 * Response whose "detail" holds a list of countries, each with "iso2", "iso3" and mobile country
 * code values. Gson fills CountryListResponse, then CountryCodeList, then each CountryCode; the
 * display name is attached afterwards by the caller through setDisplayName.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;

import java.util.List;

public class CountryListResponse extends ResponseSimple {

    @Expose
    @SerializedName("detail")
    private CountryCodeList mDetail;

    public CountryCodeList getDetail() {
        return mDetail;
    }

    public static class CountryCodeList {
        @Expose
        @SerializedName("countryCodeList")
        private List<CountryCode> mCountryCodeList;

        public List<CountryCode> getCountryCodeList() {
            return mCountryCodeList;
        }
    }

    /**
     * Gson builds this class through its implicit no-arg constructor, so the display name starts
     * as an empty string, not null, until setDisplayName replaces it.
     */
    public static class CountryCode {

        // Not part of the server response; set by the caller.
        private String mDisplayName = "";

        @Expose
        @SerializedName("iso2")
        private String mIso2;

        @Expose
        @SerializedName("iso3")
        private String mIso3;

        @Expose
        @SerializedName("mobileCountryCode")
        private String mMobileCountryCode;

        public String getDisplayName() {
            return mDisplayName;
        }

        public String getIso2() {
            return mIso2;
        }

        public String getIso3() {
            return mIso3;
        }

        public String getMobileCountryCode() {
            return mMobileCountryCode;
        }

        public void setDisplayName(String displayName) {
            mDisplayName = displayName;
        }
    }

}
