/*
 * Dagger factory for the config DAO: get() takes the database from the provider on each call and
 * passes it, with the module, to provideConfigDao.
 */
package com.samsung.android.bixby.agent.data.promotion.di;

import com.samsung.android.bixby.agent.data.promotionRepository.local.BasePromotionDao;
import com.samsung.android.bixby.agent.data.promotionRepository.local.PromotionDatabase;

public final class PromotionConfigDaoFactory implements dagger.internal.Factory<BasePromotionDao> {
    private final PromotionModule module;
    private final javax.inject.Provider<PromotionDatabase> databaseProvider;

    public PromotionConfigDaoFactory(PromotionModule module, javax.inject.Provider<PromotionDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static PromotionConfigDaoFactory create(PromotionModule module, javax.inject.Provider<PromotionDatabase> databaseProvider) {
        return new PromotionConfigDaoFactory(module, databaseProvider);
    }

    /**
     * If the module returns null, this throws a NullPointerException carrying the given message
     * instead of handing null to callers.
     */
    public static BasePromotionDao provideConfigDao(PromotionModule instance, PromotionDatabase database) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideConfigDao(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * No caching happens here; single-instance behaviour comes from the DoubleCheck wrapper that
     * the component puts around this factory.
     */
    @Override
    public BasePromotionDao get() {
        return provideConfigDao(module, databaseProvider.get());
    }
}
