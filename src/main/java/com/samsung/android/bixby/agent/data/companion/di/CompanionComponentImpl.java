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

import e.c.c_2;

public final class CompanionComponentImpl implements CompanionComponent {
    private g.a.a<ConversationHintRepositoryImpl> configRepositoryProvider;

    private g.a.a<CapsuleRepositoryImpl> userProvider;

    private g.a.a<PermissionServiceImpl> sessionProvider;

    private g.a.a<MarketplaceStatusRepositoryImpl> marketplaceProvider;

    private g.a.a<Context> contextProvider;

    private g.a.a<TrendStore> cacheStoreProvider;

    private g.a.a<ServerLogRepositoryImpl> appProvider;

    private g.a.a<SamsungAnalyticsLogger> deviceInfoProvider;

    /**
     * Every call builds a new component with a fresh AppModule. CompanionServices calls it once
     * per instance it constructs.
     */
    public static CompanionComponent createComponent() {
        return new CompanionComponentImpl.CompanionComponentBuilder().build();
    }

    private CompanionComponentImpl(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    /**
     * Order matters. contextProvider feeds TrendStoreFactory, whose provider feeds
     * ServerLogRepositoryFactory, so moving a line up passes a null input.
     */
    private void initialize(final AppModule appModuleParam) {
        this.configRepositoryProvider =
                c_2.b(ConversationHintRepositoryFactory.getInstance());
        this.userProvider = c_2.b(CapsuleRepositoryProvider.getInstance());
        this.sessionProvider = c_2.b(PermissionServiceFactory.getInstance());
        this.marketplaceProvider =
                c_2.b(MarketplaceStatusRepositoryFactory.getInstance());
        this.contextProvider = ContextFactory.create(appModuleParam);
        this.cacheStoreProvider = c_2.b(TrendStoreFactory.create(contextProvider));
        this.appProvider =
                c_2.b(ServerLogRepositoryFactory.create(cacheStoreProvider));
        this.deviceInfoProvider =
                c_2.b(SamsungAnalyticsLoggerFactory.getInstance());
    }

    @Override
    public void inject(CompanionServices companionServices) {
        // The instance returned by injectMembers is not used, because the fields are set on the
        // argument itself.
        injectMembers(companionServices);
    }

    /**
     * Match by type, not by field name. ConversationHint goes to the deviceInfo setter,
     * MarketplaceStatus to configRepository and the analytics logger to cache. The notification
     * factory is passed in directly, not through a stored field.
     */
    private CompanionServices injectMembers(CompanionServices instance) {
        ProviderInjector.setDeviceInfoProvider(instance, c_2.a(configRepositoryProvider));
        ProviderInjector.setUserProvider(instance, c_2.a(userProvider));
        ProviderInjector.setSessionProvider(instance, c_2.a(sessionProvider));
        ProviderInjector.setConfigRepositoryProvider(instance, c_2.a(marketplaceProvider));
        ProviderInjector.setMarketplaceProvider(instance,
                c_2.a(NotificationRepositoryFactory.getInstance()));
        ProviderInjector.setAppProvider(instance, c_2.a(appProvider));
        ProviderInjector.setCacheProvider(instance, c_2.a(deviceInfoProvider));
        return instance;
    }

    public static final class CompanionComponentBuilder {
        private AppModule appModule;

        private CompanionComponentBuilder() {
        }

        /**
         * appModule is only assigned here, so every build uses a new AppModule.
         */
        public CompanionComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            return new CompanionComponentImpl(appModule);
        }
    }
}
