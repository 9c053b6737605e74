/*
 * Supplies OnDeviceTesting by calling CoreServiceModule.provideOnDeviceTestingService on every
 * get(); it needs no other dependency and caches nothing.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.odt.OnDeviceTesting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceModule_ProvideOnDeviceTestingServiceFactory
    implements Factory<OnDeviceTesting> {
  public final CoreServiceModule module;

  public CoreServiceModule_ProvideOnDeviceTestingServiceFactory(CoreServiceModule module) {
    this.module = module;
  }

  @Override
  public OnDeviceTesting get() {
    return provideOnDeviceTestingService(module);
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static CoreServiceModule_ProvideOnDeviceTestingServiceFactory create(
      CoreServiceModule module) {
    return new CoreServiceModule_ProvideOnDeviceTestingServiceFactory(module);
  }

  /**
   * Rejects a null module result with NullPointerException, so get() never hands out a null
   * OnDeviceTesting.
   */
  public static OnDeviceTesting provideOnDeviceTestingService(CoreServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOnDeviceTestingService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
