/*
 * Supplies a Summary built by CoreServiceModule.provideSummary from a BixbyHistory fetched on each
 * get(); a null result throws NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.Summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideSummaryFactory implements Factory<Summary> {
  public final CoreServiceModule module;

  /**
   * Read on every get(), so each Summary is built against whatever history instance this provider
   * returns at that moment.
   */
  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public CoreServiceModule_ProvideSummaryFactory(
      CoreServiceModule module, Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  @Override
  public Summary get() {
    return provideSummary(module, bixbyHistoryProvider.get());
  }

  public static CoreServiceModule_ProvideSummaryFactory create(
      CoreServiceModule module, Provider<BixbyHistory> bixbyHistoryProvider) {
    return new CoreServiceModule_ProvideSummaryFactory(module, bixbyHistoryProvider);
  }

  /**
   * Lets a caller that already holds a BixbyHistory build a Summary without going through the
   * provider.
   */
  public static Summary provideSummary(CoreServiceModule instance, BixbyHistory bixbyHistory) {
    return Preconditions.checkNotNull(
        instance.provideSummary(bixbyHistory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
