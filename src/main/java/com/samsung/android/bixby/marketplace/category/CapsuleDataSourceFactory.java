/*
 * Chooses a capsule source on every create call: the remote, paged source when the marketplace UI
 * is enabled, otherwise the local settings-based one.
 */
package com.samsung.android.bixby.marketplace.category;

import com.samsung.android.bixby.feature.MarketplaceUi;

public final class CapsuleDataSourceFactory {
    public static final CapsuleDataSourceFactory INSTANCE =
            new CapsuleDataSourceFactory();

    private CapsuleDataSourceFactory() {
    }

    public CapsuleDataSource create() {
        return MarketplaceUi.INSTANCE.isMarketplaceUiEnabled()
                ? new RemoteCapsuleDataSource() : new LocalCapsuleDataSource();
    }
}
