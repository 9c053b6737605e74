/*
 * Builds the promotion object graph with Dagger runtime helpers. initialize creates providers for
 * the context, executors, database, both DAOs, the SMCS data source and the repository. inject
 * then hands lazy wrappers of the data-source and repository providers to a DataSourceProvider.
 * Every provider except the context and database ones is wrapped in DoubleCheck, so each yields
 * one cached instance per component.
 */
package com.samsung.android.bixby.agent.data.promotion.di;

import android.content.Context;

import com.samsung.android.bixby.agent.data.di.AppModule;
import com.samsung.android.bixby.agent.data.di.CommonUtilsFactory;
import com.samsung.android.bixby.agent.data.di.ContextFactory;
import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;
import com.samsung.android.bixby.agent.data.promotion.DataSourceProvider;
import com.samsung.android.bixby.agent.data.promotion.PromotionRepositoryImpl;
import com.samsung.android.bixby.agent.data.promotion.PromotionRepositoryFactory;
import com.samsung.android.bixby.agent.data.promotion.RepositoryInjector;
import com.samsung.android.bixby.agent.data.promotion.SmcsDataSourceImpl;
import com.samsung.android.bixby.agent.data.promotion.SmcsManagerFactory;
import com.samsung.android.bixby.agent.data.promotionRepository.local.BasePromotionDao;
import com.samsung.android.bixby.agent.data.promotionRepository.local.PromotionDatabase;
import com.samsung.android.bixby.agent.data.promotionRepository.local.SmcsNotificationDao;

public final class DaggerPromotionComponent implements PromotionInjector {
    /**
     * contextProvider and databaseProvider are assigned inside initialize, as side effects of the
     * factory calls that use them.
     */
    private javax.inject.Provider<Context> contextProvider;    private javax.inject.Provider<SmcsNotificationDao> promotionDaoProvider;
    private javax.inject.Provider<BasePromotionDao> promotionConfigDaoProvider;
    private javax.inject.Provider<PromotionRepositoryImpl> promotionRepositoryProvider;
    private javax.inject.Provider<PromotionDatabase> databaseProvider;

    /**
     * DoubleCheck-wrapped, so the SmcsDataSourceImpl constructor, with its subscriptions, runs at
     * most once per component even though its factory builds a new instance on each get().
     */
    private javax.inject.Provider<SmcsDataSourceImpl> smcsManagerProvider;
    private javax.inject.Provider<AppExecutors> schedulerProvider;

    private DaggerPromotionComponent(PromotionModule promotionModule, AppModule networkModule) {
        initialize(promotionModule, networkModule);
    }

    /**
     * No modules are passed in, so the builder falls back to default instances of both.
     */
    public static PromotionInjector create() {
        return new com.samsung.android.bixby.agent.data.promotion.di.DaggerPromotionComponent.PromotionComponentBuilder()
                .build();
    }

    /**
     * Order matters: context, scheduler, SMCS and both DAO providers must be set before
     * promotionRepositoryProvider, because its factory receives the field values as they are at
     * that call; moving it earlier would pass null providers.
     */
    private void initialize(final PromotionModule promotionModule, final AppModule appModule) {
        this.smcsManagerProvider =
                dagger.internal.DoubleCheck.provider(SmcsManagerFactory.create(contextProvider = ContextFactory.create(appModule)));
        this.schedulerProvider = dagger.internal.DoubleCheck.provider(CommonUtilsFactory.create(appModule));
        // databaseProvider is created here and reused for the config DAO. It is not
        // DoubleCheck-wrapped, so each DAO get() asks the module for the database again.
        this.promotionDaoProvider =
                dagger.internal.DoubleCheck.provider(PromotionDaoFactory.create(promotionModule,
                        databaseProvider = PromotionDatabaseFactory.create(promotionModule)));

        this.promotionConfigDaoProvider =
                dagger.internal.DoubleCheck.provider(PromotionConfigDaoFactory.create(promotionModule, databaseProvider));

        this.promotionRepositoryProvider =
                dagger.internal.DoubleCheck.provider(PromotionRepositoryFactory.create(contextProvider, schedulerProvider, smcsManagerProvider, promotionDaoProvider, promotionConfigDaoProvider));
    }

    @Override
    public void inject(DataSourceProvider dataSource) {
        injectMembers(dataSource);
    }

    /**
     * DoubleCheck.lazy defers the first get() until the target reads the Lazy, so injecting alone
     * builds neither the data source nor the repository.
     */
    private DataSourceProvider injectMembers(DataSourceProvider instance) {
        RepositoryInjector.injectSmcsManagerProvider(instance, dagger.internal.DoubleCheck.lazy(smcsManagerProvider));
        RepositoryInjector.injectPromotionRepositoryProvider(instance, dagger.internal.DoubleCheck.lazy(promotionRepositoryProvider));
        return instance;
    }

    public static final class PromotionComponentBuilder {
        private PromotionModule promotionModule;
        private AppModule networkModule;

        public PromotionInjector build() {
            if (promotionModule == null) {
                this.promotionModule = new PromotionModule();
            }
            if (networkModule == null) {
                this.networkModule = new AppModule();
            }
            return new com.samsung.android.bixby.agent.data.promotion.di.DaggerPromotionComponent(promotionModule, networkModule);
        }

        private PromotionComponentBuilder() {
        }
    }
}
