package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.SummaryReporter;

import e.c.c_2;
import e.c.d_2;
import e.c.f_2;

import g.a.a;

/**
 * Factory for providing a {@link BixbyHistory}.
 */
public final class ProvideSummaryStoreFactory implements d_2<BixbyHistory> {
  private final CoreServiceModule module;

  private final a<SummaryReporter> provider;

  /**
   * A class that creates a {@link BixbyHistory} from a {@link CoreServiceModule} and a
   * {@link SummaryReporter} provider.
   */
  public ProvideSummaryStoreFactory(CoreServiceModule module,
      a<SummaryReporter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BixbyHistory get() {
    // Each get() calls createSummary, which creates a new BixbyHistory and registers it with the
    // SummaryReporter again.
    return provideSummaryStore(module, c_2.a(provider));
  }

  /**
   * Factory method for creating a {@link ProvideSummaryStoreFactory}.
   */
  public static ProvideSummaryStoreFactory create(CoreServiceModule module,
      a<SummaryReporter> provider) {
    return new ProvideSummaryStoreFactory(module, provider);
  }

  /**
   * Factory method for creating a {@link BixbyHistory}.
   */
  public static BixbyHistory provideSummaryStore(CoreServiceModule module,
      e.a<SummaryReporter> provider) {
    // The message states the rule that createSummary must not return null.
    return f_2.c(module.createSummary(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
