/*
 * Dagger factory for DeviceRepository: create() returns one shared factory from a holder class,
 * and each get() builds a new DeviceRepository without dependencies.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.device;

import dagger.internal.Factory;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  @Override
  public DeviceRepository get() {
    return newInstance();
  }

  public static DeviceRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceRepository newInstance() {
    return new DeviceRepository();
  }

  /**
   * The holder class is initialised on first access, so INSTANCE is created lazily and only once.
   */
  public static final class InstanceHolder {
    static final DeviceRepository_Factory INSTANCE = new DeviceRepository_Factory();

    private InstanceHolder() {
    }
  }
}
