/*
 * Response whose "detail" holds companion country data: the geo-IP country and mobile country
 * code, the companion country and its mobile country code, whether the country may be changed, a
 * next callable time and two last-update times. Gson fills the nested detail, and its getters only
 * return the parsed values.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;

public class RetrieveCompanionResponse extends ResponseSimple {

    @Expose
    @SerializedName("detail")
    private RetrieveCompanionDetail mDetail;

    public RetrieveCompanionDetail getDetail() {
        return mDetail;
    }

    public static class RetrieveCompanionDetail {

        @SerializedName("geoIpCountry")
        private String mGeoIpCountry;

        @SerializedName("geoIpMobileCountryCode")
        private String mGeoIpMobileCountryCode;

        @SerializedName("companionCountry")
        private String mCompanionCountry;

        @SerializedName("mobileCountryCode")
        private String mMobileCountryCode;

        /**
         * Primitives stay at false or 0 when their key is absent, so a missing flag reads as
         * change not allowed.
         */
        @SerializedName("countryChangeAllowed")
        private boolean mCountryChangeAllowed;

        @SerializedName("nextCallableTime")
        private int mNextCallableTime;

        @SerializedName("settingLastUpdateTime")
        private long mSettingLastUpdateTime;

        @SerializedName("quickCommandLastUpdateTime")
        private long mQuickCommandLastUpdateTime;

        public String getGeoIpCountry() {
            return mGeoIpCountry;
        }

        public String getGeoIpMobileCountryCode() {
            return mGeoIpMobileCountryCode;
        }

        public String getCompanionCountry() {
            return mCompanionCountry;
        }

        public String getMobileCountryCode() {
            return mMobileCountryCode;
        }

        public boolean getCountryChangeAllowed() {
            return mCountryChangeAllowed;
        }

        public int getNextCallableTime() {
            return mNextCallableTime;
        }

        public long getSettingLastUpdateTime() {
            return mSettingLastUpdateTime;
        }

        public long getQuickCommandLastUpdateTime() {
            return mQuickCommandLastUpdateTime;
        }

    }

}
