/*
 * Gson model for a reply that lists countries. Detail wraps a list of entries, and each entry has
 * two- and three-letter ISO codes and a mobile country code parsed from JSON. Each entry also
 * holds a display name that is filled in after parsing through setDisplayName.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.provision.response;

import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryListResponse extends ResponseSimple {

    public static class CountryCode {
        @SerializedName("iso2")
        @Expose
        private String mIso2;
        @SerializedName("iso3")
        @Expose
        private String mIso3;
        @SerializedName("mobileCountryCode")
        @Expose
        private String mMobileCountryCode;
        /**
         * Unlike its siblings, this field has no SerializedName or Expose annotation. It starts
         * empty, so getDisplayName returns an empty string rather than null until setDisplayName
         * supplies a value.
         */
        private String mDisplayName = "";

        public String getDisplayName() {
            return this.mDisplayName;
        }

        public String getIso2() {
            return this.mIso2;
        }

        public String getIso3() {
            return this.mIso3;
        }

        public String getMobileCountryCode() {
            return this.mMobileCountryCode;
        }

        public void setDisplayName(String displayName) {
            this.mDisplayName = displayName;
        }
    }

    public static class CountryCodeList {
        @SerializedName("countryCodeList")
        @Expose
        private List<CountryCode> mCountryCodeList;

        public List<CountryCode> getCountryCodeList() {
            return this.mCountryCodeList;
        }
    }

    @SerializedName("detail")
    @Expose
    private CountryCodeList mDetail;

    public CountryCodeList getDetail() {
        return this.mDetail;
    }
}
