/*
 * Builds CapsuleLock instances for Dagger from a core service, a TimerManager and a BixbyHistory.
 * Each is read from its provider on every get and passed to
 * CoreServiceDelegatorModule.provideCapsuleLock. The static create and provideCapsuleLock mirror
 * the constructor and get; provideCapsuleLock serves callers that already hold the three
 * dependencies.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.delegator.CapsuleLock;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideCapsuleLockFactory
    implements Factory<CapsuleLock> {
  public final CoreServiceDelegatorModule module;

  public final Provider<ICoreServiceInternal> coreServiceProvider;

  /**
   * Each get pulls a TimerManager from this provider. Whether that TimerManager is shared with
   * other delegators depends on the provider, since this factory keeps nothing between calls.
   */
  public final Provider<TimerManager> timerManagerProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public CoreServiceDelegatorModule_ProvideCapsuleLockFactory(
      CoreServiceDelegatorModule module,
      Provider<ICoreServiceInternal> coreServiceProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.coreServiceProvider = coreServiceProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  @Override
  public CapsuleLock get() {
    // Arguments are resolved left to right, so the core service provider runs first and the
    // history provider last.
    return provideCapsuleLock(module, coreServiceProvider.get(), timerManagerProvider.get(), bixbyHistoryProvider.get());
  }

  public static CoreServiceDelegatorModule_ProvideCapsuleLockFactory create(
      CoreServiceDelegatorModule module,
      Provider<ICoreServiceInternal> coreServiceProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    return new CoreServiceDelegatorModule_ProvideCapsuleLockFactory(module, coreServiceProvider, timerManagerProvider, bixbyHistoryProvider);
  }

  public static CapsuleLock provideCapsuleLock(CoreServiceDelegatorModule instance,
      ICoreServiceInternal coreService, TimerManager timerManager, BixbyHistory bixbyHistory) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideCapsuleLock(coreService, timerManager, bixbyHistory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
