/*
 * Holds three marketplace flags from the server and derives from them whether preferred capsules
 * are supported.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketplaceStatus {

    @Expose
    @SerializedName("isMCSOpen")
    private boolean mIsMcsOpen;

    @Expose
    @SerializedName("isDefaultCapsuleFeatureOpen")
    private boolean mIsDefaultCapsuleFeatureOpen;

    @Expose
    @SerializedName("isMarketplaceOpen")
    private boolean mIsMarketplaceOpen;

    /**
     * Argument order differs from field order: marketplace, then default capsule, then MCS.
     */
    public MarketplaceStatus(boolean isMarketplaceOpen, boolean isDefaultCapsuleFeatureOpen,
                             boolean isMcsOpen) {
        mIsMcsOpen = isMcsOpen;
        mIsDefaultCapsuleFeatureOpen = isDefaultCapsuleFeatureOpen;
        mIsMarketplaceOpen = isMarketplaceOpen;
    }

    /**
     * True if the marketplace or the default capsule feature is open; MCS is ignored, so (false,
     * true, false) gives true and (false, false, true) gives false.
     */
    public boolean isPreferredCapsuleSupported() {
        return mIsMarketplaceOpen || mIsDefaultCapsuleFeatureOpen;
    }

    public boolean isMcsOpen() {
        return mIsMcsOpen;
    }

    public boolean isDefaultCapsuleFeatureOpen() {
        return mIsDefaultCapsuleFeatureOpen;
    }

    public boolean isMarketplaceOpen() {
        return mIsMarketplaceOpen;
    }
}
