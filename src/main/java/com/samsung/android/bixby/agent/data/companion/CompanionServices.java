/*
 * Exposes seven repositories and services through their interfaces, each backed by a dagger.Lazy
 * that the component assigns through ProviderInjector during construction. Nothing is built until
 * a getter first calls get on its Lazy, and the Lazy then keeps that object for later calls. The
 * shared instance lives in InstanceHolder, so the component is created when getInstance first
 * runs.
 */
package com.samsung.android.bixby.agent.data.companion;

import com.samsung.android.bixby.agent.data.analytics.AnalyticsLogger;
import com.samsung.android.bixby.agent.data.analytics.SamsungAnalyticsLogger;
import com.samsung.android.bixby.agent.data.capsule.repository.CapsuleRepository;
import com.samsung.android.bixby.agent.data.capsule.repository.CapsuleRepositoryImpl;
import com.samsung.android.bixby.agent.data.companion.configuration.MarketplaceStatusRepository;
import com.samsung.android.bixby.agent.data.companion.configuration.MarketplaceStatusRepositoryImpl;
import com.samsung.android.bixby.agent.data.connecteddevice.ServerLogRepository;
import com.samsung.android.bixby.agent.data.connecteddevice.ServerLogRepositoryImpl;
import com.samsung.android.bixby.agent.data.capsule.ConversationHintRepository;
import com.samsung.android.bixby.agent.data.capsule.ConversationHintRepositoryImpl;
import com.samsung.android.bixby.agent.data.companion.di.CompanionComponentImpl;
import com.samsung.android.bixby.agent.data.companion.notification.NotificationRepository;
import com.samsung.android.bixby.agent.data.companion.notification.NotificationRepositoryImpl;
import com.samsung.android.bixby.agent.data.companion.permission.PermissionService;
import com.samsung.android.bixby.agent.data.companion.permission.PermissionServiceImpl;

public class CompanionServices {

    /**
     * These fields are package-private so ProviderInjector can assign them. They stay null only
     * until the constructor's inject call returns.
     */
    dagger.Lazy<MarketplaceStatusRepositoryImpl> configRepositoryProvider;

    dagger.Lazy<NotificationRepositoryImpl> marketplaceProvider;

    dagger.Lazy<PermissionServiceImpl> sessionProvider;

    dagger.Lazy<SamsungAnalyticsLogger> cacheProvider;

    dagger.Lazy<ServerLogRepositoryImpl> appProvider;

    dagger.Lazy<ConversationHintRepositoryImpl> deviceInfoProvider;

    dagger.Lazy<CapsuleRepositoryImpl> userProvider;

    CompanionServices() {
        // Fills the lazy repository fields through the generated component
        CompanionComponentImpl.createComponent().inject(this);
    }

    public static CompanionServices getInstance() {
        return CompanionServices.InstanceHolder.instance;
    }

    public MarketplaceStatusRepository getConfigRepository() {
        return configRepositoryProvider.get();
    }

    public NotificationRepository getMarketplace() {
        return marketplaceProvider.get();
    }

    public PermissionService getSession() {
        return sessionProvider.get();
    }

    /**
     * Returns the SamsungAnalyticsLogger that the component supplies through cacheProvider, typed
     * as its AnalyticsLogger interface.
     */
    public AnalyticsLogger getCache() {
        return cacheProvider.get();
    }


    /**
     * Backed by the ConversationHintRepositoryImpl provider, which the component keeps in its own
     * configRepositoryProvider field.
     */
    public ConversationHintRepository getDeviceInfo() {
        return deviceInfoProvider.get();
    }

    public ServerLogRepository getApp() {
        return appProvider.get();
    }

    public CapsuleRepository getUser() {
        return userProvider.get();
    }

    /**
     * Loaded on the first getInstance call, which builds a new component and injects this instance
     * through it.
     */
    private static class InstanceHolder {
        private static final CompanionServices instance = new CompanionServices();
    }
}
