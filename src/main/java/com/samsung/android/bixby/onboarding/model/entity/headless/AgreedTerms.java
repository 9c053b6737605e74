/*
 * Lists the agreed latest-terms entries with a country code; under the "agreedTncList" key and
 * "countryCode", both fields are @Expose, so Gson also maps them when it is limited to exposed
 * fields.
 */
package com.samsung.android.bixby.onboarding.model.entity.headless;

import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgreedTerms {

    @Expose
    @SerializedName("agreedTncList") private List<LatestTnc> mLatestTncs;
    @Expose
    @SerializedName("countryCode") private String mCountryCode;

    public String getCountryCode() { return mCountryCode; }
    public List<LatestTnc> getLatestTncs() { return mLatestTncs; }
}
