/*
 * Supplies a PdsSyncExecutor by calling the module's no-argument providePdsSyncExecutor on each
 * get(), with no other dependencies involved.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.coreservice.delegator.PdsSyncExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceDelegatorModule_ProvidePdsSyncExecutorFactory implements Factory<PdsSyncExecutor> {
  public final CoreServiceDelegatorModule module;

  public CoreServiceDelegatorModule_ProvidePdsSyncExecutorFactory(
      CoreServiceDelegatorModule module) {
    this.module = module;
  }

  @Override
  public PdsSyncExecutor get() {
    return providePdsSyncExecutor(module);
  }

  public static CoreServiceDelegatorModule_ProvidePdsSyncExecutorFactory create(
      CoreServiceDelegatorModule module) {
    return new CoreServiceDelegatorModule_ProvidePdsSyncExecutorFactory(module);
  }

  public static PdsSyncExecutor providePdsSyncExecutor(CoreServiceDelegatorModule instance) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing the null on.
    return Preconditions.checkNotNull(instance.providePdsSyncExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
