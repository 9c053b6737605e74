/*
 * Supplies an ITtsService from the module's no-argument provideTtsService, calling it again on
 * each get and throwing NullPointerException if it returns null.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.tts.ITtsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceDelegatorModule_ProvideTtsServiceFactory
    implements Factory<ITtsService> {
  public final CoreServiceDelegatorModule module;

  public CoreServiceDelegatorModule_ProvideTtsServiceFactory(
      CoreServiceDelegatorModule module) {
    this.module = module;
  }

  @Override
  public ITtsService get() {
    return provideTtsService(module);
  }

  public static CoreServiceDelegatorModule_ProvideTtsServiceFactory create(
      CoreServiceDelegatorModule module) {
    return new CoreServiceDelegatorModule_ProvideTtsServiceFactory(module);
  }

  /**
   * Static form usable without a factory instance. The module is the only input, so no providers
   * are resolved.
   */
  public static ITtsService provideTtsService(CoreServiceDelegatorModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTtsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
