/*
 * Resets cached data in three steps: clears the network-side preference cache, asks it to refresh,
 * then clears the storage-side settings cache, with both services fetched from ServiceAccessor on
 * each call.
 */
package com.samsung.android.bixby.companion.repository.service.util;

import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.preference.PreferenceRepository;
import com.samsung.android.bixby.companion.repository.service2.SettingsRepository;

public class CacheRefresher {
    public static void refreshCaches() {
        PreferenceRepository networkService = ServiceAccessor.getNetworkService();
        SettingsRepository settingsRepository = ServiceAccessor.getStorageService();
        networkService.clearCache();
        networkService.refresh();
        settingsRepository.clearCache();
    }
}
