/*
 * Wraps the per-device entries found under marketplaceStatusList, each pairing a service id with
 * its status. The list is null rather than empty when the key is absent.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model for determining the marketplace support state.
 */
public class MarketSupportStateList {

    @Expose
    @SerializedName("marketplaceStatusList")
    private List<MarketSupportStatePerDevice> stateList;

    public List<MarketSupportStatePerDevice> getStateList() {
        return stateList;
    }

    public void setStateList(List<MarketSupportStatePerDevice> stateList) {
        this.stateList = stateList;
    }
}
