/*
 * Gives static shortcuts to the shared ServiceLocator: each method fetches the singleton through
 * ServiceLocator.getInstance() and forwards to the getter of the same name, returning the
 * interface type. The first call of any method here creates that singleton, which runs Dagger
 * injection in its constructor. If that fails, the first call throws ExceptionInInitializerError
 * and later calls NoClassDefFoundError, as the JVM does for a failed holder class.
 */
package com.samsung.android.bixby.companion.repository.service;

import com.samsung.android.bixby.companion.repository.activity.ActivityRepository;
import com.samsung.android.bixby.companion.repository.card.CardRepository;
import com.samsung.android.bixby.companion.repository.config.ConfigRepository;
import com.samsung.android.bixby.companion.repository.service.user.DeviceRepository;
import com.samsung.android.bixby.companion.repository.service.feature.FeatureRepository;
import com.samsung.android.bixby.companion.repository.service.hint.HintRepositoryApi;
import com.samsung.android.bixby.companion.repository.service.notice2.NoticeSource;
import com.samsung.android.bixby.companion.repository.service.oauth.OauthRepository;
import com.samsung.android.bixby.companion.repository.service.permission.PermissionRepository;
import com.samsung.android.bixby.companion.repository.preference.PreferenceRepository;
import com.samsung.android.bixby.companion.repository.service2.SettingsRepository;
import com.samsung.android.bixby.companion.repository.review.CacheService;
import com.samsung.android.bixby.companion.repository.search.AccountService;

public class ServiceAccessor {

    /**
     * Returns an ActivityRepository backed by the TransActivityRepository provider.
     */
    public static ActivityRepository getDataService() {
        return ServiceLocator.getInstance().getDataService();
    }

    /**
     * getConfigService returns the CardRepository; the ConfigRepository comes from
     * getPolicyService.
     */
    public static CardRepository getConfigService() {
        return ServiceLocator.getInstance().getConfigService();
    }

    public static ConfigRepository getPolicyService() {
        return ServiceLocator.getInstance().getPolicyService();
    }

    public static HintRepositoryApi getResourceService() {
        return ServiceLocator.getInstance().getResourceService();
    }

    public static NoticeSource getStoreService() {
        return ServiceLocator.getInstance().getStoreService();
    }

    public static OauthRepository getAuthService() {
        return ServiceLocator.getInstance().getAuthService();
    }

    public static PermissionRepository getSessionService() {
        return ServiceLocator.getInstance().getSessionService();
    }

    /**
     * getNetworkService returns the PreferenceRepository, not a network client.
     */
    public static PreferenceRepository getNetworkService() {
        return ServiceLocator.getInstance().getNetworkService();
    }

    public static CacheService getCacheService() {
        return ServiceLocator.getInstance().getCacheService();
    }

    public static AccountService getAccountService() {
        return ServiceLocator.getInstance().getAccountService();
    }


    /**
     * getStorageService gives the SettingsRepository and getSettingsService the DeviceRepository;
     * choose by return type, not by name.
     */
    public static SettingsRepository getStorageService() {
        return ServiceLocator.getInstance().getStorageService();
    }

    public static FeatureRepository getFileService() {
        return ServiceLocator.getInstance().getFileService();
    }

    public static DeviceRepository getSettingsService() {
        return ServiceLocator.getInstance().getSettingsService();
    }
}
