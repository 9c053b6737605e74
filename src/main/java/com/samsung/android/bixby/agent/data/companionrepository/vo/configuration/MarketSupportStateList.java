/*
 * Wraps the per-device marketplace states that arrive under the JSON key marketplaceStatusList;
 * the list is null when that key is absent.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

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
