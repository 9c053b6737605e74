/*
 * Dagger factory for the notification DAO: get() takes the database from the provider each time
 * and has the module derive the DAO from it.
 */
package com.samsung.android.bixby.agent.data.promotion.di;

import com.samsung.android.bixby.agent.data.promotionRepository.local.PromotionDatabase;
import com.samsung.android.bixby.agent.data.promotionRepository.local.SmcsNotificationDao;

public final class PromotionDaoFactory implements dagger.internal.Factory<SmcsNotificationDao> {
    private final PromotionModule module;
    private final javax.inject.Provider<PromotionDatabase> databaseProvider;

    public PromotionDaoFactory(PromotionModule promotionModule, javax.inject.Provider<PromotionDatabase> databaseProvider) {
        module = promotionModule;
        this.databaseProvider = databaseProvider;
    }

    public static PromotionDaoFactory create(PromotionModule module, javax.inject.Provider<PromotionDatabase> databaseProvider) {
        return new PromotionDaoFactory(module, databaseProvider);
    }

    /**
     * A null from the module's provideDao ends in a NullPointerException with the given message,
     * so callers never receive null.
     */
    public static SmcsNotificationDao provideDao(PromotionModule instance, PromotionDatabase database) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideDao(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds anew on every call; the component's DoubleCheck wrapper is what limits this to one
     * instance.
     */
    @Override
    public SmcsNotificationDao get() {
        return provideDao(module, databaseProvider.get());
    }
}
