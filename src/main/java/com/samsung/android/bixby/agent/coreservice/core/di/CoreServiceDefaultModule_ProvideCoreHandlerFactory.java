/*
 * Supplies the core android.os.Handler to Dagger. It asks
 * CoreServiceDefaultModule.provideCoreHandler for the Handler and rejects a null result.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceDefaultModule_ProvideCoreHandlerFactory
    implements Factory<Handler> {
  public final CoreServiceDefaultModule module;

  public CoreServiceDefaultModule_ProvideCoreHandlerFactory(CoreServiceDefaultModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Goes through the static helper, so this path uses the same null check; the factory keeps no
    // Handler and asks the module again on each call.
    return provideCoreHandler(module);
  }

  public static CoreServiceDefaultModule_ProvideCoreHandlerFactory create(
      CoreServiceDefaultModule module) {
    return new CoreServiceDefaultModule_ProvideCoreHandlerFactory(module);
  }

  public static Handler provideCoreHandler(CoreServiceDefaultModule instance) {
    return Preconditions.checkNotNull(instance.provideCoreHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
