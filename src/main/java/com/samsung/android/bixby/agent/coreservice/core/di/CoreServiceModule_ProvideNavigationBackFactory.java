/*
 * Supplies NavigationBack objects by fetching a BixbyHistory and an ICoreServiceInternal from
 * their providers on each get() and passing both to CoreServiceModule.provideNavigationBack.
 * Nothing is cached here, so each get() returns whatever the module method returns, and a null
 * from it raises NullPointerException with the message below.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.NavigationBack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideNavigationBackFactory
    implements Factory<NavigationBack> {
  public final CoreServiceModule module;

  /**
   * Both providers are read in get(), not in the constructor, so their own bindings decide whether
   * the same history and service are reused across calls.
   */
  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public CoreServiceModule_ProvideNavigationBackFactory(
      CoreServiceModule module,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider) {
    this.module = module;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
  }

  @Override
  public NavigationBack get() {
    return provideNavigationBack(
        module, bixbyHistoryProvider.get(), coreServiceInternalProvider.get());
  }

  public static CoreServiceModule_ProvideNavigationBackFactory create(
      CoreServiceModule module,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider) {
    return new CoreServiceModule_ProvideNavigationBackFactory(
        module, bixbyHistoryProvider, coreServiceInternalProvider);
  }

  /**
   * Static, so a caller already holding resolved dependencies can build one without a factory
   * instance; checkNotNull makes a null module result fail at injection time instead of at first
   * use.
   */
  public static NavigationBack provideNavigationBack(
      CoreServiceModule instance,
      BixbyHistory bixbyHistory,
      ICoreServiceInternal coreServiceInternal) {
    return Preconditions.checkNotNull(
        instance.provideNavigationBack(bixbyHistory, coreServiceInternal),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
