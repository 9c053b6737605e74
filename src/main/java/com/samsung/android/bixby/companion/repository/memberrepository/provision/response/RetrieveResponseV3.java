/*
 * Gson model for a terms-and-conditions retrieval reply. It carries the country code the server
 * decided on, two country flags (isGDPRCountry and isNotifyTncCountry) and a next callable time.
 * It also carries three lists of terms: latest, preliminary and user-agreed.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.provision.response;

import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.PreliminaryTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.UserAgreedTnc;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveResponseV3 extends ResponseSimple {

    public static class RetrieveDetail {
        @SerializedName("decidedCountryCode")
        @Expose
        private String mDecidedCountryCode;
        @SerializedName("isGDPRCountry")
        @Expose
        private boolean mIsGDPRCountry;
        @SerializedName("isNotifyTncCountry")
        @Expose
        private boolean mIsNotifyTncCountry;
        @SerializedName("latestTnc")
        @Expose
        private List<LatestTnc> mLatestTncs;
        @SerializedName("nextCallableTime")
        @Expose
        private int mNextCallableTime;
        @SerializedName("preliminaryTnc")
        @Expose
        private List<PreliminaryTnc> mPreliminaryTncs;
        @SerializedName("userAgreedTnc")
        @Expose
        private List<UserAgreedTnc> mUserAgreedTncs;

        public String getDecidedCountryCode() {
            return this.mDecidedCountryCode;
        }

        public List<LatestTnc> getLatestTncs() {
            return this.mLatestTncs;
        }

        public int getNextCallableTime() {
            return this.mNextCallableTime;
        }

        public List<PreliminaryTnc> getPreliminaryTncs() {
            return this.mPreliminaryTncs;
        }

        public List<UserAgreedTnc> getUserAgreedTncs() {
            return this.mUserAgreedTncs;
        }

        public boolean isGDPRCountry() {
            return this.mIsGDPRCountry;
        }

        public boolean isNotifyTncCountry() {
            return this.mIsNotifyTncCountry;
        }
    }

    @SerializedName("detail")
    @Expose
    private RetrieveDetail mDetail;

    public RetrieveDetail getDetail() {
        return this.mDetail;
    }
}
