/*
 * Static setters that let the component in the di package write the package-private Lazy fields of
 * a CompanionServices instance. Each setter overwrites one field without checking for null or an
 * earlier value. Calling a setter twice replaces the first Lazy, and any object that Lazy had
 * already built is no longer returned by the getter.
 */
package com.samsung.android.bixby.agent.data.companion;

import com.samsung.android.bixby.agent.data.analytics.SamsungAnalyticsLogger;
import com.samsung.android.bixby.agent.data.capsule.repository.CapsuleRepositoryImpl;
import com.samsung.android.bixby.agent.data.companion.configuration.MarketplaceStatusRepositoryImpl;
import com.samsung.android.bixby.agent.data.connecteddevice.ServerLogRepositoryImpl;
import com.samsung.android.bixby.agent.data.capsule.ConversationHintRepositoryImpl;
import com.samsung.android.bixby.agent.data.companion.notification.NotificationRepositoryImpl;
import com.samsung.android.bixby.agent.data.companion.permission.PermissionServiceImpl;

public final class ProviderInjector {

    /**
     * Receives the Lazy that wraps the component's marketplaceProvider, which builds
     * MarketplaceStatusRepositoryImpl.
     */
    public static void setConfigRepositoryProvider(CompanionServices instance, dagger.Lazy<MarketplaceStatusRepositoryImpl> provider) {
        instance.configRepositoryProvider = provider;
    }

    /**
     * Unlike the other setters, this one receives a Lazy that wraps NotificationRepositoryFactory
     * directly instead of a component-scoped provider.
     */
    public static void setMarketplaceProvider(CompanionServices instance, dagger.Lazy<NotificationRepositoryImpl> provider) {
        instance.marketplaceProvider = provider;
    }

    public static void setSessionProvider(CompanionServices instance, dagger.Lazy<PermissionServiceImpl> provider) {
        instance.sessionProvider = provider;
    }

    public static void setCacheProvider(CompanionServices instance, dagger.Lazy<SamsungAnalyticsLogger> provider) {
        instance.cacheProvider = provider;
    }

    public static void setDeviceInfoProvider(CompanionServices instance, dagger.Lazy<ConversationHintRepositoryImpl> provider) {
        instance.deviceInfoProvider = provider;
    }

    /**
     * The Lazy given here builds ServerLogRepositoryImpl from a TrendStore, and that TrendStore
     * needs the application Context.
     */
    public static void setAppProvider(CompanionServices instance, dagger.Lazy<ServerLogRepositoryImpl> provider) {
        instance.appProvider = provider;
    }

    public static void setUserProvider(CompanionServices instance, dagger.Lazy<CapsuleRepositoryImpl> provider) {
        instance.userProvider = provider;
    }
}
