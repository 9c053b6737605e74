/*
 * Supplies device, provisioning and locale values to the companion library as Callables rather
 * than values. Each value is read from its source only when the library calls the Callable, and
 * read again on every call. All but two methods are method references to static helpers; those two
 * build their result in a lambda.
 */
package com.samsung.android.bixby.agent.app;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.companion.CompanionProvider;

import java.util.Optional;
import java.util.concurrent.Callable;

public class DeviceInfoProvider implements CompanionProvider {
    @Override
    public Callable<String> getProvisionString32() {
        // Returns ProvisionDataManager's device id when called.
        return ProvisionDataManager::getDeviceId;
    }

    @Override
    public Callable<String> getSalesCode() {
        return DeviceInfoUtils::getSalesCode;
    }

    @Override
    public Callable<String> getCountryIso() {
        return DeviceInfoUtils::getCountryIso;
    }

    @Override
    public Callable<String> getDeviceType() {
        return DeviceInfoUtils::getDeviceType;
    }

    @Override
    public Callable<String> createTransactionId() {
        return CommonUtils::createTransactionId;
    }

    @Override
    public Callable<String> getProvisionString22() {
        // Backed by the agreed country code from provisioning.
        return ProvisionDataManager::getAgreedCountryCode;
    }

    @Override
    public Callable<String> getOwnVersionName() {
        return PackageUtils::getOwnVersionName;
    }

    @Override
    public Callable<String> getCachedProvisionValue() {
        return ProvisionDataManager::getCachedProvisionValue;
    }

    @Override
    public Callable<String> getBuildModel() {
        return DeviceInfoUtils::getBuildModel;
    }

    @Override
    public Callable<String> getBixbyClientName() {
        return DeviceInfoUtils::getBixbyClientName;
    }

    @Override
    public Callable<Boolean> isShopDemoDevice() {
        return DeviceInfoUtils::isShopDemoDevice;
    }

    @Override
    public Callable<String> getPlatformType() {
        // Always yields the same constant, whatever the device state.
        return () -> "mobile";
    }

    @Override
    public Callable<Boolean> isNightMode() {
        // When ContextHolder has no context yet, the Callable yields false instead of failing;
        // otherwise DeviceInfoUtils answers using that context.
        return () -> Optional.ofNullable(ContextHolder.getContext())
                .map(DeviceInfoUtils::isNightMode)
                .orElse(false);
    }

    @Override
    public Callable<Boolean> hasProvisionString() {
        return ProvisionDataManager::hasProvisionString;
    }

    @Override
    public Callable<String> getBixbyLocale() {
        return CommonUtils::getBixbyLocale;
    }

    @Override
    public Callable<String> getProvisionString14() {
        // Backed by the provisioning user type.
        return ProvisionDataManager::getUserType;
    }
}
