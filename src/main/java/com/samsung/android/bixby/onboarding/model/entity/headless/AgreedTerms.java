package com.samsung.android.bixby.onboarding.model.entity.headless;

import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Agreed terms list with the country code it belongs to. It has getters only, no setters.
 */
public class AgreedTerms {

    @a
    @c_2("agreedTncList") private List<LatestTnc> mLatestTncs;
    @a
    @c_2("countryCode") private String mCountryCode;

    public String getCountryCode() { return mCountryCode; }
    public List<LatestTnc> getLatestTncs() { return mLatestTncs; }
}
