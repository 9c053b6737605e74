/*
 * Dagger factory that supplies a BixbyHistory by calling the module's no-argument
 * provideBixbyHistory. Each get() yields a new object, since nothing is cached here.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceLifeCycleObserverModule_ProvideBixbyHistoryFactory implements Factory<BixbyHistory> {
  public final CoreServiceLifeCycleObserverModule module;

  public CoreServiceLifeCycleObserverModule_ProvideBixbyHistoryFactory(
      CoreServiceLifeCycleObserverModule module) {
    this.module = module;
  }

  @Override
  public BixbyHistory get() {
    return provideBixbyHistory(module);
  }

  public static CoreServiceLifeCycleObserverModule_ProvideBixbyHistoryFactory create(CoreServiceLifeCycleObserverModule module) {
    return new CoreServiceLifeCycleObserverModule_ProvideBixbyHistoryFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null, rather than
   * passing null on.
   */
  public static BixbyHistory provideBixbyHistory(CoreServiceLifeCycleObserverModule instance) {
    return Preconditions.checkNotNull(instance.provideBixbyHistory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
