package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.SummaryReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing a {@link BixbyHistory}.
 */
public final class ProvideSummaryStoreFactory implements Factory<BixbyHistory> {
  private final CoreServiceModule module;

  private final Provider<SummaryReporter> provider;

  /**
   * A class that creates a {@link BixbyHistory} from a {@link CoreServiceModule} and a
   * {@link SummaryReporter} provider.
   */
  public ProvideSummaryStoreFactory(CoreServiceModule module,
      Provider<SummaryReporter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BixbyHistory get() {
    // Each get() calls createSummary, which creates a new BixbyHistory and registers it with the
    // SummaryReporter again.
    return provideSummaryStore(module, DoubleCheck.lazy(provider));
  }

  /**
   * Factory method for creating a {@link ProvideSummaryStoreFactory}.
   */
  public static ProvideSummaryStoreFactory create(CoreServiceModule module,
      Provider<SummaryReporter> provider) {
    return new ProvideSummaryStoreFactory(module, provider);
  }

  /**
   * Factory method for creating a {@link BixbyHistory}.
   */
  public static BixbyHistory provideSummaryStore(CoreServiceModule module,
      dagger.Lazy<SummaryReporter> provider) {
    // The message states the rule that createSummary must not return null.
    return Preconditions.checkNotNull(module.createSummary(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
