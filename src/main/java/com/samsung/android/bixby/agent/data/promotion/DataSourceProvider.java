/*
 * Lazily created singleton that exposes the promotion repository and the SMCS data source. The
 * constructor asks the Dagger component to fill two Lazy fields, and each Lazy builds its object
 * on the first get and returns that same object afterwards.
 */
package com.samsung.android.bixby.agent.data.promotion;

import com.samsung.android.bixby.agent.data.promotion.di.DaggerPromotionComponent;

import dagger.Lazy;

public class DataSourceProvider {

    Lazy<SmcsDataSourceImpl> smcsManagerProvider;
    Lazy<PromotionRepositoryImpl> promotionRepositoryProvider;

    DataSourceProvider() {
        DaggerPromotionComponent.create().inject(this);
    }

    public static DataSourceProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public PromotionRepository getPromotionRepository() {
        return promotionRepositoryProvider.get();
    }

    public SmcsDataSource getSmcsDataSource() {
        return smcsManagerProvider.get();
    }

    private static class InstanceHolder {
        private static final DataSourceProvider INSTANCE = new DataSourceProvider();
    }
}
