/*
 * Dagger factory that builds a fresh ConfigRepositoryImpl on every get call, taking a
 * DeviceTypeDao from the provider at that moment.
 */
package com.samsung.android.bixby.companion.repository.config;

import com.samsung.android.bixby.companion.repository.config.devicetype.DeviceTypeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
    private final Provider<DeviceTypeDao> deviceTypeDaoProvider;

    public ConfigRepositoryImpl_Factory(Provider<DeviceTypeDao> deviceTypeDaoProvider) {
        this.deviceTypeDaoProvider = deviceTypeDaoProvider;
    }

    public static ConfigRepositoryImpl_Factory create(Provider<DeviceTypeDao> deviceTypeDaoProvider) {
        return new ConfigRepositoryImpl_Factory(deviceTypeDaoProvider);
    }

    @Override
    public ConfigRepositoryImpl get() {
        // Nothing is cached here, so each call asks the provider again and returns a separate
        // repository.
        return new ConfigRepositoryImpl(deviceTypeDaoProvider.get());
    }
}
