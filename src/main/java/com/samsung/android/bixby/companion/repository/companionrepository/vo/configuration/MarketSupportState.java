/*
 * Wraps a single marketplace status read from the marketplaceStatus key. getStatus returns null
 * when the response lacks that key, so callers should check it before calling its methods.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for determining the marketplace support state.
 */
public class MarketSupportState {

    @Expose
    @SerializedName("marketplaceStatus")
    private MarketplaceStatus status;

    public MarketplaceStatus getStatus() {
        return status;
    }

    public void setStatus(MarketplaceStatus status) {
        this.status = status;
    }
}
