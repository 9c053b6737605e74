/*
 * Static entry points that forward every call to the CompanionServices singleton, so callers need
 * neither the instance nor the component. The first call to any method creates that singleton and
 * its component, and each repository is built on its first request.
 */
package com.samsung.android.bixby.agent.data.companion;

import com.samsung.android.bixby.agent.data.analytics.AnalyticsLogger;
import com.samsung.android.bixby.agent.data.capsule.repository.CapsuleRepository;
import com.samsung.android.bixby.agent.data.companion.configuration.MarketplaceStatusRepository;
import com.samsung.android.bixby.agent.data.connecteddevice.ServerLogRepository;
import com.samsung.android.bixby.agent.data.capsule.ConversationHintRepository;
import com.samsung.android.bixby.agent.data.companion.notification.NotificationRepository;
import com.samsung.android.bixby.agent.data.companion.permission.PermissionService;

public class ServiceLocator {

    /**
     * Returns the same object on each call, since the underlying Lazy keeps the first instance it
     * builds.
     */
    public static MarketplaceStatusRepository getConfigRepository() {
        return CompanionServices.getInstance().getConfigRepository();
    }


    public static NotificationRepository getMarketplace() {
        return CompanionServices.getInstance().getMarketplace();
    }

    public static PermissionService getSession() {
        return CompanionServices.getInstance().getSession();
    }

    /**
     * The return type is AnalyticsLogger, and the object comes from SamsungAnalyticsLoggerFactory.
     */
    public static AnalyticsLogger getCache() {
        return CompanionServices.getInstance().getCache();
    }

    public static ConversationHintRepository getDeviceInfo() {
        return CompanionServices.getInstance().getDeviceInfo();
    }

    public static ServerLogRepository getApp() {
        return CompanionServices.getInstance().getApp();
    }

    public static CapsuleRepository getUser() {
        return CompanionServices.getInstance().getUser();
    }
}
