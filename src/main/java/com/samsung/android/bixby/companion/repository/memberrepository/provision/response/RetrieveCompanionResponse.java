/*
 * Gson model for a reply that describes the companion's country state. It carries the stored
 * companion country and mobile country code, the country and mobile code derived from the caller's
 * IP, whether the country may be changed, and timing values. All values are read through getters
 * only, and detail is null if the reply omits it.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.provision.response;

import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetrieveCompanionResponse extends ResponseSimple {

    public static class RetrieveCompanionDetail {
        @SerializedName("companionCountry")
        private String mCompanionCountry;
        @SerializedName("countryChangeAllowed")
        private boolean mCountryChangeAllowed;
        @SerializedName("geoIpCountry")
        private String mGeoIpCountry;
        @SerializedName("geoIpMobileCountryCode")
        private String mGeoIpMobileCountryCode;
        @SerializedName("mobileCountryCode")
        private String mMobileCountryCode;
        @SerializedName("nextCallableTime")
        private int mNextCallableTime;
        @SerializedName("quickCommandLastUpdateTime")
        private long mQuickCommandLastUpdateTime;
        @SerializedName("settingLastUpdateTime")
        private long mSettingLastUpdateTime;

        public String getCompanionCountry() {
            return this.mCompanionCountry;
        }

        public boolean getCountryChangeAllowed() {
            return this.mCountryChangeAllowed;
        }

        public String getGeoIpCountry() {
            return this.mGeoIpCountry;
        }

        public String getGeoIpMobileCountryCode() {
            return this.mGeoIpMobileCountryCode;
        }

        public String getMobileCountryCode() {
            return this.mMobileCountryCode;
        }

        public int getNextCallableTime() {
            return this.mNextCallableTime;
        }

        public long getQuickCommandLastUpdateTime() {
            return this.mQuickCommandLastUpdateTime;
        }

        public long getSettingLastUpdateTime() {
            return this.mSettingLastUpdateTime;
        }
    }

    @SerializedName("detail")
    @Expose
    private RetrieveCompanionDetail mDetail;

    public RetrieveCompanionDetail getDetail() {
        return this.mDetail;
    }
}
