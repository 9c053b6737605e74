package com.samsung.android.bixby.companion.repository.settings;

import com.samsung.android.bixby.companion.repository.device.dao.DeviceDao;

import e.c.d_2;

import g.a.a;

/**
 * Each get() call builds a new DeviceRepositoryImpl and asks the provider for the DeviceDao again.
 * Any sharing of one instance depends on what wraps this factory.
 */
public final class DeviceRepository_Factory implements d_2<DeviceRepositoryImpl> {
  private final a<DeviceDao> providerProvider;

  public DeviceRepository_Factory(a<DeviceDao> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DeviceRepositoryImpl get() {
    return new DeviceRepositoryImpl(providerProvider.get());
  }

  public static DeviceRepository_Factory create(a<DeviceDao> providerProvider) {
    return new DeviceRepository_Factory(providerProvider);
  }
}
