/*
 * Gson model that holds one MarketplaceStatus, which callers read or replace through the plain
 * getter and setter.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketSupportState {
    /**
     * The annotation links this field to the JSON key "marketplaceStatus", whose name differs.
     */
    @SerializedName("marketplaceStatus")
    @Expose
    public MarketplaceStatus status;

    public MarketplaceStatus getStatus() {
        return status;
    }

    public void setStatus(MarketplaceStatus marketplaceStatus) {
        this.status = marketplaceStatus;
    }
}
