/*
 * Wires the companion repositories. initialize builds one provider per dependency, most wrapped in
 * DoubleCheck.provider so each yields a single instance per component. inject then hands each
 * provider to CompanionServices as a dagger.Lazy through ProviderInjector. Only the
 * ServerLogRepositoryImpl chain needs outside input: AppModule supplies the Context, the Context
 * feeds TrendStore, and TrendStore feeds the log repository.
 */
package com.samsung.android.bixby.agent.data.companion.di;

import android.content.Context;

import com.samsung.android.bixby.agent.data.companion.CompanionServices;
import com.samsung.android.bixby.agent.data.companion.ProviderInjector;
import com.samsung.android.bixby.agent.data.analytics.SamsungAnalyticsLogger;
import com.samsung.android.bixby.agent.data.analytics.SamsungAnalyticsLoggerFactory;
import com.samsung.android.bixby.agent.data.capsule.repository.CapsuleRepositoryImpl;
import com.samsung.android.bixby.agent.data.capsule.repository.CapsuleRepositoryProvider;
import com.samsung.android.bixby.agent.data.companion.configuration.MarketplaceStatusRepositoryFactory;
import com.samsung.android.bixby.agent.data.companion.configuration.MarketplaceStatusRepositoryImpl;
import com.samsung.android.bixby.agent.data.connecteddevice.ServerLogRepositoryFactory;
import com.samsung.android.bixby.agent.data.connecteddevice.ServerLogRepositoryImpl;
import com.samsung.android.bixby.agent.data.connecteddevice.store.TrendStore;
import com.samsung.android.bixby.agent.data.connecteddevice.store.TrendStoreFactory;
import com.samsung.android.bixby.agent.data.capsule.ConversationHintRepositoryFactory;
import com.samsung.android.bixby.agent.data.capsule.ConversationHintRepositoryImpl;
import com.samsung.android.bixby.agent.data.companion.notification.NotificationRepositoryFactory;
import com.samsung.android.bixby.agent.data.companion.permission.PermissionServiceFactory;
import com.samsung.android.bixby.agent.data.companion.permission.PermissionServiceImpl;
import com.samsung.android.bixby.agent.data.di.AppModule;
import com.samsung.android.bixby.agent.data.di.ContextFactory;

import dagger.internal.DoubleCheck;

public final class CompanionComponentImpl implements CompanionComponent {
    /**
     * Holds the ConversationHintRepositoryImpl provider, which injectMembers passes to
     * CompanionServices.deviceInfoProvider.
     */
    private javax.inject.Provider<ConversationHintRepositoryImpl> configRepositoryProvider;

    private javax.inject.Provider<CapsuleRepositoryImpl> userProvider;

    private javax.inject.Provider<PermissionServiceImpl> sessionProvider;

    /**
     * Holds the MarketplaceStatusRepositoryImpl provider, which is passed on as
     * CompanionServices.configRepositoryProvider.
     */
    private javax.inject.Provider<MarketplaceStatusRepositoryImpl> marketplaceProvider;

    private javax.inject.Provider<Context> contextProvider;

    private javax.inject.Provider<TrendStore> cacheStoreProvider;

    private javax.inject.Provider<ServerLogRepositoryImpl> appProvider;

    /**
     * Holds the SamsungAnalyticsLogger provider, which is passed on as
     * CompanionServices.cacheProvider.
     */
    private javax.inject.Provider<SamsungAnalyticsLogger> deviceInfoProvider;

    public static CompanionComponent createComponent() {
        return new CompanionComponentImpl.CompanionComponentBuilder().build();
    }

    private CompanionComponentImpl(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    /**
     * Order matters only for the last chain. contextProvider must be assigned before
     * TrendStoreFactory.create runs, and cacheStoreProvider before
     * ServerLogRepositoryFactory.create runs, because each create call takes the previous field's
     * value, which would still be null if assigned later.
     */
    private void initialize(final AppModule appModuleParam) {
        this.configRepositoryProvider =
                DoubleCheck.provider(ConversationHintRepositoryFactory.getInstance());
        this.userProvider = DoubleCheck.provider(CapsuleRepositoryProvider.getInstance());
        this.sessionProvider = DoubleCheck.provider(PermissionServiceFactory.getInstance());
        this.marketplaceProvider =
                DoubleCheck.provider(MarketplaceStatusRepositoryFactory.getInstance());
        this.contextProvider = ContextFactory.create(appModuleParam);
        // DoubleCheck makes the first TrendStore built the only one this provider returns.
        this.cacheStoreProvider = DoubleCheck.provider(TrendStoreFactory.create(contextProvider));
        this.appProvider =
                DoubleCheck.provider(ServerLogRepositoryFactory.create(cacheStoreProvider));
        this.deviceInfoProvider =
                DoubleCheck.provider(SamsungAnalyticsLoggerFactory.getInstance());
    }

    @Override
    public void inject(CompanionServices companionServices) {
        injectMembers(companionServices);
    }

    /**
     * Each setter replaces one CompanionServices field. DoubleCheck.lazy defers construction until
     * that field's get is first called, so injecting builds none of the repositories.
     */
    private CompanionServices injectMembers(CompanionServices instance) {
        ProviderInjector.setDeviceInfoProvider(instance, DoubleCheck.lazy(configRepositoryProvider));
        ProviderInjector.setUserProvider(instance, DoubleCheck.lazy(userProvider));
        ProviderInjector.setSessionProvider(instance, DoubleCheck.lazy(sessionProvider));
        ProviderInjector.setConfigRepositoryProvider(instance, DoubleCheck.lazy(marketplaceProvider));
        // NotificationRepositoryFactory is wrapped only in a Lazy, so its single instance lives in
        // the Lazy held by CompanionServices rather than in a component field.
        ProviderInjector.setMarketplaceProvider(instance,
                DoubleCheck.lazy(NotificationRepositoryFactory.getInstance()));
        ProviderInjector.setAppProvider(instance, DoubleCheck.lazy(appProvider));
        ProviderInjector.setCacheProvider(instance, DoubleCheck.lazy(deviceInfoProvider));
        return instance;
    }

    public static final class CompanionComponentBuilder {
        private AppModule appModule;

        private CompanionComponentBuilder() {
        }

        /**
         * appModule is never set before build runs, so every component gets a new AppModule.
         */
        public CompanionComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            return new CompanionComponentImpl(appModule);
        }
    }
}
