/*
 * Creates a new DeviceRepositoryImpl on each get(), passing it the DAO from the given provider;
 * the component wraps this factory in DoubleCheck so one repository is kept.
 */
package com.samsung.android.bixby.companion.repository.settings;

import com.samsung.android.bixby.companion.repository.device.dao.DeviceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepository_Factory implements Factory<DeviceRepositoryImpl> {
  private final Provider<DeviceDao> providerProvider;

  public DeviceRepository_Factory(Provider<DeviceDao> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DeviceRepositoryImpl get() {
    // The DAO is fetched only when a repository is built, so the DAO chain stays untouched until
    // then.
    return new DeviceRepositoryImpl(providerProvider.get());
  }

  public static DeviceRepository_Factory create(Provider<DeviceDao> providerProvider) {
    return new DeviceRepository_Factory(providerProvider);
  }
}
