/*
 * Dagger factory that builds a new DeviceSettingRepositoryImpl on each get(), taking a SettingDao
 * from the provider at that moment; create is a static shortcut to the constructor.
 */
package com.samsung.android.bixby.agent.data.settings;

import com.samsung.android.bixby.agent.data.device.dao.SettingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingRepositoryImpl_Factory implements Factory<DeviceSettingRepositoryImpl> {
    /**
     * Asked for a SettingDao on every get().
     */
    private final Provider<SettingDao> provider;

    public DeviceSettingRepositoryImpl_Factory(Provider<SettingDao> settingDaoProvider) {
        this.provider = settingDaoProvider;
    }

    public static DeviceSettingRepositoryImpl_Factory create(Provider<SettingDao> settingDaoProvider) {
        return new DeviceSettingRepositoryImpl_Factory(settingDaoProvider);
    }

    @Override
    public DeviceSettingRepositoryImpl get() {
        return new DeviceSettingRepositoryImpl(this.provider.get());
    }
}
