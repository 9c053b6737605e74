package com.samsung.android.bixby.agent.data.promotion.di;

import com.samsung.android.bixby.agent.data.promotionRepository.local.BasePromotionDao;
import com.samsung.android.bixby.agent.data.promotionRepository.local.PromotionDatabase;

/**
 * Provider for BasePromotionDao. Every get() reads the database provider again and goes through
 * provideConfigDao.
 */
public final class PromotionConfigDaoFactory implements e.c.d_2<BasePromotionDao> {
    private final PromotionModule module;
    private final g.a.a<PromotionDatabase> databaseProvider;

    public PromotionConfigDaoFactory(PromotionModule module, g.a.a<PromotionDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static PromotionConfigDaoFactory create(PromotionModule module, g.a.a<PromotionDatabase> databaseProvider) {
        return new PromotionConfigDaoFactory(module, databaseProvider);
    }

    /**
     * The module method must not return a null DAO; the message string states that rule.
     */
    public static BasePromotionDao provideConfigDao(PromotionModule instance, PromotionDatabase database) {
        return e.c.f_2.c(instance.provideConfigDao(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BasePromotionDao get() {
        return provideConfigDao(module, databaseProvider.get());
    }
}
