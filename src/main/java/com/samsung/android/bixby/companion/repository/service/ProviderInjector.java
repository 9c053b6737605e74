/*
 * Writes Dagger Lazy providers straight into the package-private fields of a given ServiceLocator,
 * one static setter per field, so code can replace what the locator's constructor injected. Most
 * setters share their stem with the ServiceLocator getter that reads the field, not with the
 * field's name: setConfigProvider feeds getConfigService through configRepositoryImplProvider. The
 * locator's getters call get on the stored Lazy at every call, so a replaced provider takes effect
 * on the very next call, and objects handed out earlier stay in their callers' hands. No setter
 * checks for null, and a null stored here only surfaces when the matching getter throws
 * NullPointerException.
 */
package com.samsung.android.bixby.companion.repository.service;

import com.samsung.android.bixby.companion.repository.activity.TransActivityRepository;
import com.samsung.android.bixby.companion.repository.card.CardRepositoryImpl;
import com.samsung.android.bixby.companion.repository.config.ConfigRepositoryImpl;
import com.samsung.android.bixby.companion.repository.service.user.SettingsStore;
import com.samsung.android.bixby.companion.repository.service.entry.EntryData;
import com.samsung.android.bixby.companion.repository.service.feature.FileStore;
import com.samsung.android.bixby.companion.repository.service.hint.HintRepository;
import com.samsung.android.bixby.companion.repository.service.notice2.NoticeRepository;
import com.samsung.android.bixby.companion.repository.service.oauth.OauthRepositoryImpl;
import com.samsung.android.bixby.companion.repository.service.permission.PermissionRepositoryImpl;
import com.samsung.android.bixby.companion.repository.preference.PreferenceRepositoryImpl;
import com.samsung.android.bixby.companion.repository.service2.AccountRepository;
import com.samsung.android.bixby.companion.repository.review.AppSettings;
import com.samsung.android.bixby.companion.repository.search.AccountStore;

import dagger.Lazy;

public final class ProviderInjector {

    /**
     * Called on ServiceLocator.getInstance(), this changes what every ServiceAccessor caller gets,
     * since they all share that instance.
     */
    public static void setDataProvider(ServiceLocator serviceLocator, Lazy<TransActivityRepository> dataProvider) {
        serviceLocator.transactivityRepositoryImplProvider = dataProvider;
    }

    /**
     * Takes a CardRepositoryImpl provider; ConfigRepositoryImpl goes through setPolicyProvider
     * instead.
     */
    public static void setConfigProvider(ServiceLocator serviceLocator, Lazy<CardRepositoryImpl> configProvider) {
        serviceLocator.configRepositoryImplProvider = configProvider;
    }

    public static void setPolicyProvider(ServiceLocator serviceLocator, Lazy<ConfigRepositoryImpl> policyProvider) {
        serviceLocator.configRepositoryProvider2 = policyProvider;
    }

    public static void setResourceProvider(ServiceLocator serviceLocator, Lazy<HintRepository> resourceProvider) {
        serviceLocator.hintRepositoryImplProvider = resourceProvider;
    }

    public static void setStoreProvider(ServiceLocator serviceLocator, Lazy<NoticeRepository> storeProvider) {
        serviceLocator.noticeRepositoryImplProvider = storeProvider;
    }

    public static void setLocaleProvider(ServiceLocator serviceLocator, Lazy<EntryData> localeProvider) {
        serviceLocator.entryRepositoryImplProvider = localeProvider;
    }

    public static void setAuthProvider(ServiceLocator serviceLocator, Lazy<OauthRepositoryImpl> authProvider) {
        serviceLocator.oauthRepositoryImplProvider = authProvider;
    }

    public static void setSessionProvider(ServiceLocator serviceLocator, Lazy<PermissionRepositoryImpl> sessionProvider) {
        serviceLocator.permissionRepositoryImplProvider = sessionProvider;
    }

    /**
     * The network slot holds a PreferenceRepositoryImpl, which getNetworkService returns as a
     * PreferenceRepository.
     */
    public static void setNetworkProvider(ServiceLocator serviceLocator, Lazy<PreferenceRepositoryImpl> networkProvider) {
        serviceLocator.networkRepositoryImplProvider = networkProvider;
    }

    public static void setCacheProvider(ServiceLocator serviceLocator, Lazy<AppSettings> cacheProvider) {
        serviceLocator.cacheRepositoryImplProvider = cacheProvider;
    }

    public static void setAccountProvider(ServiceLocator serviceLocator, Lazy<AccountStore> accountProvider) {
        serviceLocator.accountRepositoryImplProvider = accountProvider;
    }

    /**
     * The storage slot takes an AccountRepository and the settings slot a SettingsStore;
     * getStorageService returns the first as a SettingsRepository.
     */
    public static void setStorageProvider(ServiceLocator serviceLocator, Lazy<AccountRepository> storageProvider) {
        serviceLocator.storageRepositoryImplProvider = storageProvider;
    }

    public static void setFileProvider(ServiceLocator serviceLocator, Lazy<FileStore> fileProvider) {
        serviceLocator.featureRepositoryImplProvider = fileProvider;
    }

    public static void setSettingsProvider(ServiceLocator serviceLocator, Lazy<SettingsStore> settingsProvider) {
        serviceLocator.deviceRepositoryImplProvider = settingsProvider;
    }
}
