/*
 * Holds three open flags, for the marketplace, the default capsule feature and MCS, and derives
 * from them whether a preferred capsule is supported.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for determining the marketplace support state.
 */
public class MarketplaceStatus {

    @Expose
    @SerializedName("isMarketplaceOpen")
    private boolean mIsMarketplaceOpen;

    @Expose
    @SerializedName("isDefaultCapsuleFeatureOpen")
    private boolean mIsDefaultCapsuleFeatureOpen;

    @Expose
    @SerializedName("isMCSOpen")
    private boolean mIsMcsOpen;

    /**
     * The only constructor takes arguments, so when Gson creates an instance it does not run this
     * constructor. Flags missing from the JSON then read false.
     */
    public MarketplaceStatus(boolean isMarketplaceOpen, boolean isDefaultCapsuleFeatureOpen,
                             boolean isMcsOpen) {
        mIsMarketplaceOpen = isMarketplaceOpen;
        mIsDefaultCapsuleFeatureOpen = isDefaultCapsuleFeatureOpen;
        mIsMcsOpen = isMcsOpen;
    }

    public boolean isDefaultCapsuleFeatureOpen() {
        return mIsDefaultCapsuleFeatureOpen;
    }

    public boolean isMarketplaceOpen() {
        return mIsMarketplaceOpen;
    }

    public boolean isMcsOpen() {
        return mIsMcsOpen;
    }

    /**
     * Determine if the preferred capsule is supported or not.
     *
     * @return true if the host supports the preferred capsule
     */
    public boolean isPreferredCapsuleSupported() {
        // The MCS flag plays no part here. For example, (false, true, any) gives true, while
        // (false, false, true) gives false.
        return mIsMarketplaceOpen || mIsDefaultCapsuleFeatureOpen;
    }
}
