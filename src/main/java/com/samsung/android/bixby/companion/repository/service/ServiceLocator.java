/*
 * Holds one Dagger Lazy provider per repository and hands each repository out through a getter
 * typed by its interface. The shared instance is created on the first getInstance call through a
 * nested holder class, which JVM class initialization makes thread-safe without locks. The
 * constructor has the generated DaggerRepositoryComponent fill the provider fields. Each getter
 * calls get on its Lazy; under Dagger's Lazy contract, that creates the implementation on the
 * first call and returns the same object afterwards. The fields are package-private so that
 * ProviderInjector can overwrite them after injection.
 */
package com.samsung.android.bixby.companion.repository.service;

import com.samsung.android.bixby.companion.repository.activity.ActivityRepository;
import com.samsung.android.bixby.companion.repository.activity.TransActivityRepository;
import com.samsung.android.bixby.companion.repository.card.CardRepository;
import com.samsung.android.bixby.companion.repository.card.CardRepositoryImpl;
import com.samsung.android.bixby.companion.repository.config.ConfigRepository;
import com.samsung.android.bixby.companion.repository.config.ConfigRepositoryImpl;
import com.samsung.android.bixby.companion.repository.service.user.DeviceRepository;
import com.samsung.android.bixby.companion.repository.service.user.SettingsStore;
import com.samsung.android.bixby.companion.repository.service.entry.EntryData;
import com.samsung.android.bixby.companion.repository.service.feature.FeatureRepository;
import com.samsung.android.bixby.companion.repository.service.feature.FileStore;
import com.samsung.android.bixby.companion.repository.service.hint.HintRepository;
import com.samsung.android.bixby.companion.repository.service.hint.HintRepositoryApi;
import com.samsung.android.bixby.companion.repository.data.di.DaggerRepositoryComponent;
import com.samsung.android.bixby.companion.repository.service.notice2.NoticeRepository;
import com.samsung.android.bixby.companion.repository.service.notice2.NoticeSource;
import com.samsung.android.bixby.companion.repository.service.oauth.OauthRepository;
import com.samsung.android.bixby.companion.repository.service.oauth.OauthRepositoryImpl;
import com.samsung.android.bixby.companion.repository.service.permission.PermissionRepository;
import com.samsung.android.bixby.companion.repository.service.permission.PermissionRepositoryImpl;
import com.samsung.android.bixby.companion.repository.preference.PreferenceRepository;
import com.samsung.android.bixby.companion.repository.preference.PreferenceRepositoryImpl;
import com.samsung.android.bixby.companion.repository.service2.AccountRepository;
import com.samsung.android.bixby.companion.repository.service2.SettingsRepository;
import com.samsung.android.bixby.companion.repository.review.AppSettings;
import com.samsung.android.bixby.companion.repository.review.CacheService;
import com.samsung.android.bixby.companion.repository.search.AccountService;
import com.samsung.android.bixby.companion.repository.search.AccountStore;

import dagger.Lazy;

public class ServiceLocator {

    /**
     * Field names do not follow the types they hold: storageRepositoryImplProvider carries an
     * AccountRepository, which getStorageService returns as a SettingsRepository.
     */
    Lazy<AccountRepository> storageRepositoryImplProvider;
    Lazy<AppSettings> cacheRepositoryImplProvider;
    Lazy<HintRepository> hintRepositoryImplProvider;
    Lazy<SettingsStore> deviceRepositoryImplProvider;
    Lazy<NoticeRepository> noticeRepositoryImplProvider;
    Lazy<FileStore> featureRepositoryImplProvider;
    Lazy<TransActivityRepository> transactivityRepositoryImplProvider;
    Lazy<PermissionRepositoryImpl> permissionRepositoryImplProvider;
    /**
     * configRepositoryProvider2 carries ConfigRepositoryImpl for getPolicyService, while
     * configRepositoryImplProvider carries CardRepositoryImpl for getConfigService.
     */
    Lazy<ConfigRepositoryImpl> configRepositoryProvider2;
    Lazy<OauthRepositoryImpl> oauthRepositoryImplProvider;
    Lazy<PreferenceRepositoryImpl> networkRepositoryImplProvider;
    Lazy<CardRepositoryImpl> configRepositoryImplProvider;
    Lazy<EntryData> entryRepositoryImplProvider;
    Lazy<AccountStore> accountRepositoryImplProvider;


    /**
     * Code in this package can build a second locator with its own injected providers, and
     * ProviderInjector calls on the shared instance do not reach it.
     */
    ServiceLocator() {
        DaggerRepositoryComponent.create().inject(this);
    }

    /**
     * The first call loads SingletonHolder and builds the instance; every later call returns that
     * same object.
     */
    public static ServiceLocator getInstance() {
        return SingletonHolder.instance;
    }

    public ActivityRepository getDataService() {
        // Nothing is cached here, so a provider swapped in by ProviderInjector is used from the
        // next call on.
        return transactivityRepositoryImplProvider.get();
    }


    public CardRepository getConfigService() {
        return configRepositoryImplProvider.get();
    }


    public ConfigRepository getPolicyService() {
        return configRepositoryProvider2.get();
    }


    public HintRepositoryApi getResourceService() {
        return hintRepositoryImplProvider.get();
    }

    public NoticeSource getStoreService() {
        return noticeRepositoryImplProvider.get();
    }

    public OauthRepository getAuthService() {
        return oauthRepositoryImplProvider.get();
    }


    public PermissionRepository getSessionService() {
        return permissionRepositoryImplProvider.get();
    }

    public PreferenceRepository getNetworkService() {
        return networkRepositoryImplProvider.get();
    }

    public CacheService getCacheService() {
        return cacheRepositoryImplProvider.get();
    }

    public AccountService getAccountService() {
        return accountRepositoryImplProvider.get();
    }

    public SettingsRepository getStorageService() {
        return storageRepositoryImplProvider.get();
    }

    public FeatureRepository getFileService() {
        return featureRepositoryImplProvider.get();
    }

    public DeviceRepository getSettingsService() {
        return deviceRepositoryImplProvider.get();
    }

    /**
     * Loaded only when getInstance first reads instance, so the Dagger graph is not built when
     * ServiceLocator itself loads.
     */
    private static class SingletonHolder {
        private static final ServiceLocator instance = new ServiceLocator();
    }
}
