/*
 * Answers per-language questions for dictation from one of two sources. When
 * OnDevicePackageManager reports on-device available, it uses that manager and the provisioned
 * OnDeviceBixby application list. Otherwise it uses the static LanguagePackages.localePackages
 * map. isInstalled resolves the package name through getPackageName and then asks PackageUtils
 * whether that package is installed.
 */
package com.samsung.android.bixby.settings.bixbydictation;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.contract.LanguagePackages;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.OnDeviceBixby;

import java.util.List;

public final class OnDeviceLanguageHelper {
    public static final OnDeviceLanguageHelper INSTANCE = new OnDeviceLanguageHelper();

    private OnDeviceLanguageHelper() {
    }

    /**
     * When on-device is available, support is decided by OnDevicePackageManager. Otherwise only
     * codes listed in localePackages count.
     */
    public final boolean isSupported(String languageCode) {
        if (OnDevicePackageManager.getInstance().isOnDeviceAvailable()) {
            return OnDevicePackageManager.getInstance().hasLanguage(languageCode);
        }
        return LanguagePackages.localePackages.containsKey(languageCode);
    }

    public final String getPackageName(String languageCode) {
        if (OnDevicePackageManager.getInstance().isOnDeviceAvailable()) {
            OnDeviceBixby onDeviceBixby = ProvisionDataManager.findOnDeviceBixby(languageCode);
            // Only the first listed application counts; a missing OnDeviceBixby entry or an empty
            // list gives null.
            List applicationList = onDeviceBixby == null ? null : onDeviceBixby.getApplicationList();
            if (applicationList != null && !applicationList.isEmpty()) {
                return ((OnDeviceBixby.Application) applicationList.get(0)).getPackageName();
            }
            return null;
        }
        // Yields null for a code the map does not contain.
        return LanguagePackages.localePackages.get(languageCode);
    }

    public final boolean isInstalled(String languageCode) {
        String packageName = getPackageName(languageCode);
        // The package name comes from whichever source getPackageName picked.
        return PackageUtils.isPackageInstalled(ContextHolder.getContext(), packageName);
    }
}
