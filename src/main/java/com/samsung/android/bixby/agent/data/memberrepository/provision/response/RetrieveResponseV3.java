/*
 * Response whose "detail" holds a user's terms state: flags for GDPR and notify-terms countries,
 * the decided country code, a next callable time and three lists of preliminary, latest and
 * user-agreed terms. Gson fills every field of RetrieveDetail from its key, since each one carries
 * @Expose.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.PreliminaryTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.UserAgreedTnc;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;

import java.util.List;

public class RetrieveResponseV3 extends ResponseSimple {

    @Expose
    @SerializedName("detail")
    private RetrieveDetail mDetail;

    public RetrieveDetail getDetail() {
        return mDetail;
    }

    public static class RetrieveDetail {
        /**
         * When a flag key is absent the boolean stays false, so isGDPRCountry and
         * isNotifyTncCountry then report false.
         */
        @Expose
        @SerializedName("isGDPRCountry")
        private boolean mIsGDPRCountry;

        @Expose
        @SerializedName("isNotifyTncCountry")
        private boolean mIsNotifyTncCountry;

        @Expose
        @SerializedName("decidedCountryCode")
        private String mDecidedCountryCode;

        @Expose
        @SerializedName("nextCallableTime")
        private int mNextCallableTime;

        /**
         * Each list getter returns null, not an empty list, when its key is missing;
         * nextCallableTime likewise defaults to 0.
         */
        @Expose
        @SerializedName("preliminaryTnc")
        private List<PreliminaryTnc> mPreliminaryTncs;

        @Expose
        @SerializedName("latestTnc")
        private List<LatestTnc> mLatestTncs;

        @Expose
        @SerializedName("userAgreedTnc")
        private List<UserAgreedTnc> mUserAgreedTncs;

        public String getDecidedCountryCode() {
            return mDecidedCountryCode;
        }

        public List<LatestTnc> getLatestTncs() {
            return mLatestTncs;
        }

        public int getNextCallableTime() {
            return mNextCallableTime;
        }

        public List<PreliminaryTnc> getPreliminaryTncs() {
            return mPreliminaryTncs;
        }

        public List<UserAgreedTnc> getUserAgreedTncs() {
            return mUserAgreedTncs;
        }

        public boolean isGDPRCountry() {
            return mIsGDPRCountry;
        }

        public boolean isNotifyTncCountry() {
            return mIsNotifyTncCountry;
        }
    }
}
