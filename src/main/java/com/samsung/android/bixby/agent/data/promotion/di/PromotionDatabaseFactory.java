/*
 * Dagger factory whose get() asks the module for the promotion database on every call and checks
 * the result for null.
 */
package com.samsung.android.bixby.agent.data.promotion.di;

import com.samsung.android.bixby.agent.data.promotionRepository.local.PromotionDatabase;

public final class PromotionDatabaseFactory implements dagger.internal.Factory<PromotionDatabase> {
    private final PromotionModule module;

    public PromotionDatabaseFactory(PromotionModule promotionModule) {
        module = promotionModule;
    }

    public static PromotionDatabaseFactory create(PromotionModule module) {
        return new PromotionDatabaseFactory(module);
    }

    /**
     * A null from the module throws a NullPointerException with the given message.
     */
    public static PromotionDatabase providePromotionDatabase(PromotionModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.providePromotionDatabase(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PromotionDatabase get() {
        return providePromotionDatabase(module);
    }
}
