/*
 * Holds one shared set of remote API clients, each built by ServiceFactory from one of three
 * server configurations. initServices creates all six clients when the object is constructed, and
 * resetServices runs it again to replace them. Getters return whatever a field holds at the moment
 * of the call, so a client fetched before a reset keeps its old configuration. getInstance reads
 * through a holder class, so the shared instance is created on the first getInstance call.
 */
package com.samsung.android.bixby.agent.data.companion;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.capsule.service.CapsuleApi;
import com.samsung.android.bixby.agent.data.companion.configuration.api.ConfigurationApi;
import com.samsung.android.bixby.agent.data.trend.api.TrendApi;
import com.samsung.android.bixby.agent.data.companion.api.CompanionApi;
import com.samsung.android.bixby.agent.data.companion.notification.api.NotificationApi;
import com.samsung.android.bixby.agent.data.companion.permission.api.PermissionApi;
import com.samsung.android.bixby.agent.data.config.ActivityConfig;
import com.samsung.android.bixby.agent.data.config.MetaDataConfig;
import com.samsung.android.bixby.agent.data.config.ServerConfig;
import com.samsung.android.bixby.agent.data.config.TrendConfig;
import com.samsung.android.bixby.agent.data.core.remote.service.ServiceFactory;

public class CompanionServiceManager {

    private ConfigurationApi configApi;

    private NotificationApi marketplaceApi;

    private PermissionApi userApi;

    private CapsuleApi deviceApi;

    private TrendApi cacheApi;

    private CompanionApi appApi;


    public CompanionServiceManager() {
        initServices();
    }

    /**
     * The JVM initializes ManagerHolder once, on first use, so concurrent first calls all receive
     * the same instance without explicit locking.
     */
    public static CompanionServiceManager getInstance() {
        return ManagerHolder.instance;
    }

    public ConfigurationApi getConfigApi() {
        return configApi;
    }

    public NotificationApi getMarketplaceApi() {
        return marketplaceApi;
    }

    public PermissionApi getUserApi() {
        return userApi;
    }

    public CapsuleApi getDeviceApi() {
        return deviceApi;
    }

    public TrendApi getCacheApi() {
        return cacheApi;
    }

    public CompanionApi getAppApi() {
        return appApi;
    }

    /**
     * Each call builds three new config objects and shares them: the ActivityConfig one backs
     * PermissionApi and CapsuleApi, the MetaDataConfig one backs ConfigurationApi, CompanionApi
     * and NotificationApi, and the TrendConfig one backs TrendApi.
     */
    private void initServices() {
        ServerConfig authConfig = new ActivityConfig();
        ServerConfig companionConfig = new MetaDataConfig();
        ServerConfig cacheAgentConfig = new TrendConfig();
        configApi = ServiceFactory.createService(ConfigurationApi.class, companionConfig);
        userApi = ServiceFactory.createService(PermissionApi.class, authConfig);
        appApi = ServiceFactory.createService(CompanionApi.class, companionConfig);
        deviceApi = ServiceFactory.createService(CapsuleApi.class, authConfig);
        marketplaceApi = ServiceFactory.createService(NotificationApi.class, companionConfig);
        cacheApi = ServiceFactory.createService(TrendApi.class, cacheAgentConfig);
    }


    /**
     * Fields are reassigned one after another, so a caller reading getters while a reset runs can
     * see a mix of old and new clients.
     */
    public void resetServices() {
        LogModule.Repository.info("CompanionServiceMgr", "resetServiceMgr()");
        initServices();
    }

    private static class ManagerHolder {
        private static final CompanionServiceManager instance = new CompanionServiceManager();
    }
}
