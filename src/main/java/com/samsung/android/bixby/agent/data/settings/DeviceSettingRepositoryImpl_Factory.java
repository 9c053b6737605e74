package com.samsung.android.bixby.agent.data.settings;

import com.samsung.android.bixby.agent.data.device.dao.SettingDao;

import e.c.d_2;

import g.a.a;

/**
 * Each get() constructs a new DeviceSettingRepositoryImpl; this factory keeps no instance of its
 * own.
 */
public final class DeviceSettingRepositoryImpl_Factory implements d_2<DeviceSettingRepositoryImpl> {
    private final a<SettingDao> provider;

    public DeviceSettingRepositoryImpl_Factory(a<SettingDao> settingDaoProvider) {
        this.provider = settingDaoProvider;
    }

    public static DeviceSettingRepositoryImpl_Factory create(a<SettingDao> settingDaoProvider) {
        return new DeviceSettingRepositoryImpl_Factory(settingDaoProvider);
    }

    @Override
    public DeviceSettingRepositoryImpl get() {
        return new DeviceSettingRepositoryImpl(this.provider.get());
    }
}
