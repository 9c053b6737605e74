/*
 * Dagger factory for MarketplaceStatusRepositoryImpl. The shared INSTANCE holds no state, and each
 * get call constructs a new repository, so only the DoubleCheck wrapper the component adds makes
 * one repository shared.
 */
package com.samsung.android.bixby.agent.data.companion.configuration;

import dagger.internal.Factory;

public final class MarketplaceStatusRepositoryFactory implements Factory<MarketplaceStatusRepositoryImpl> {
    private static final MarketplaceStatusRepositoryFactory INSTANCE = new MarketplaceStatusRepositoryFactory();

    public static MarketplaceStatusRepositoryFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MarketplaceStatusRepositoryImpl get() {
        return new MarketplaceStatusRepositoryImpl();
    }
}
