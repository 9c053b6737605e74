/*
 * Exposes the module's ICoreServiceInternal through Dagger's Factory interface; get and the static
 * helper both make one null-checked call to provideCoreServiceInternal.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceDefaultModule_ProvideCoreServiceInternalFactory
    implements Factory<ICoreServiceInternal> {
  public final CoreServiceDefaultModule module;

  public CoreServiceDefaultModule_ProvideCoreServiceInternalFactory(
      CoreServiceDefaultModule module) {
    this.module = module;
  }

  @Override
  public ICoreServiceInternal get() {
    return provideCoreServiceInternal(module);
  }

  public static CoreServiceDefaultModule_ProvideCoreServiceInternalFactory create(
      CoreServiceDefaultModule module) {
    return new CoreServiceDefaultModule_ProvideCoreServiceInternalFactory(module);
  }

  public static ICoreServiceInternal provideCoreServiceInternal(CoreServiceDefaultModule instance) {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null, so injected code always receives a non-null ICoreServiceInternal.
    return Preconditions.checkNotNull(instance.provideCoreServiceInternal(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
