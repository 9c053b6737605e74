/*
 * Builds and keeps one remote API client per service interface. RepositoryClientFactory is not
 * involved; RemoteClientFactory creates each client from one of two RepositoryConfig objects read
 * from ConfigHolder, the activity config or the metadata config. All clients are built when a
 * manager is constructed and built again on reset. Getters return whatever the fields hold at the
 * moment, so a client fetched before reset keeps its old configuration. Callers must fetch again
 * after reset to use the new one. The shared instance comes from getInstance; separately
 * constructed managers keep their own clients.
 */
package com.samsung.android.bixby.companion.repository.service;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.client.RemoteClientFactory;
import com.samsung.android.bixby.companion.repository.throttle.ConfigHolder;
import com.samsung.android.bixby.companion.repository.throttle.RepositoryConfig;
import com.samsung.android.bixby.companion.repository.activity.service.ActivityService;
import com.samsung.android.bixby.companion.repository.card.remote.CardCapsuleApi;
import com.samsung.android.bixby.companion.repository.data.configuration.api.ConfigurationService;
import com.samsung.android.bixby.companion.repository.service.user.api.CompanionService;
import com.samsung.android.bixby.companion.repository.service.entry.contract.EntryContract;
import com.samsung.android.bixby.companion.repository.service.feature.api.SyncConfig;
import com.samsung.android.bixby.companion.repository.service.hint.remote.HintApi;
import com.samsung.android.bixby.companion.repository.service.notice.NoticeApi;
import com.samsung.android.bixby.companion.repository.service.oauth.api.OauthApi;
import com.samsung.android.bixby.companion.repository.service.permission.api.PermissionApi;
import com.samsung.android.bixby.companion.repository.user.PolicyConfig;
import com.samsung.android.bixby.companion.repository.remote.api.CapsuleApi;
import com.samsung.android.bixby.companion.repository.review.api.FileConfig;
import com.samsung.android.bixby.companion.repository.search.api.AuthConfig;

public class ServiceManager {

    private ActivityService storageConfig;
    private PermissionApi storeConfig;
    private OauthApi localeConfig;
    private CompanionService networkConfig;

    private ConfigurationService dataConfig;
    private HintApi cacheConfig;

    private NoticeApi resourceConfig;
    private SyncConfig syncConfig;

    private PolicyConfig policyConfig;
    private EntryContract deviceConfig;
    private CardCapsuleApi sessionConfig;

    private FileConfig fileConfig;
    private AuthConfig authConfig;
    private CapsuleApi settingsConfig;

    /**
     * This constructor is public, so new ServiceManager() builds a separate set of clients, apart
     * from the shared instance that getInstance returns.
     */
    public ServiceManager() {
        // Clients are built eagerly here, so ConfigHolder must already return usable configs when
        // any manager is constructed, including the shared one on the first getInstance call.
        initServices();
    }


    public static ServiceManager getInstance() {

        // The Holder class builds the shared manager on the first call, not when ServiceManager
        // loads.
        return Holder.instance;

    }




    private void initServices() {

        // Both configs are read anew on every call, so reset builds clients from whatever
        // ConfigHolder returns at that moment.
        RepositoryConfig activityConfig = ConfigHolder.getActivityConfig();
        RepositoryConfig metaDataConfig = ConfigHolder.getMetaDataConfig();

        // The config each client gets is fixed by its line here. ActivityService, PermissionApi,
        // CompanionService, OauthApi and PolicyConfig take the activity config, and the other nine
        // take the metadata config.
        storageConfig = RemoteClientFactory.create(ActivityService.class, activityConfig);
        dataConfig = RemoteClientFactory.create(ConfigurationService.class, metaDataConfig);

        cacheConfig = RemoteClientFactory.create(HintApi.class, metaDataConfig);
        resourceConfig = RemoteClientFactory.create(NoticeApi.class, metaDataConfig);
        storeConfig = RemoteClientFactory.create(PermissionApi.class, activityConfig);
        fileConfig = RemoteClientFactory.create(FileConfig.class, metaDataConfig);
        settingsConfig = RemoteClientFactory.create(CapsuleApi.class, metaDataConfig);
        syncConfig = RemoteClientFactory.create(SyncConfig.class, metaDataConfig);
        networkConfig = RemoteClientFactory.create(CompanionService.class, activityConfig);

        localeConfig = RemoteClientFactory.create(OauthApi.class, activityConfig);
        policyConfig = RemoteClientFactory.create(PolicyConfig.class, activityConfig);
        sessionConfig = RemoteClientFactory.create(CardCapsuleApi.class, metaDataConfig);
        deviceConfig = RemoteClientFactory.create(EntryContract.class, metaDataConfig);
        authConfig = RemoteClientFactory.create(AuthConfig.class, metaDataConfig);

    }


    /**
     * Getter names follow the field names, not the client types: getStorageConfig returns the
     * ActivityService client, not a configuration object.
     */
    public ActivityService getStorageConfig() {
        return storageConfig;
    }

    public CardCapsuleApi getSessionConfig() {
        return sessionConfig;
    }

    public ConfigurationService getDataConfig() {
        return dataConfig;
    }

    public HintApi getCacheConfig() {
        return cacheConfig;
    }

    public NoticeApi getResourceConfig() {
        return resourceConfig;
    }

    public OauthApi getLocaleConfig() {
        return localeConfig;
    }

    /**
     * Returns the PermissionApi client, built from the activity config.
     */
    public PermissionApi getStoreConfig() {
        return storeConfig;
    }

    public PolicyConfig getPolicyConfig() {
        return policyConfig;
    }


    public FileConfig getFileConfig() {
        return fileConfig;
    }

    public AuthConfig getAuthConfig() {
        return authConfig;
    }

    public CapsuleApi getSettingsConfig() {
        return settingsConfig;
    }

    public SyncConfig getSyncConfig() {
        return syncConfig;
    }

    public CompanionService getNetworkConfig() {
        return networkConfig;
    }

    /**
     * Rebuilds every client of this manager only, from freshly read configs. Clients that callers
     * already hold are not replaced.
     */
    public void reset() {
        LogBridge.info("CompanionServiceMgr", "resetServiceMgr()");
        initServices();
    }

    /**
     * Loaded on the first getInstance call; if the constructor throws, the JVM reports
     * ExceptionInInitializerError, and later calls fail with NoClassDefFoundError.
     */
    private static class Holder {
        private static final ServiceManager instance = new ServiceManager();
    }

}
