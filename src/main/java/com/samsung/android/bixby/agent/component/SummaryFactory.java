/*
 * Dagger factory that returns the SummaryReporter built by SummaryModule.provideSummary, with a
 * null check on the result.
 */
package com.samsung.android.bixby.agent.component;

import com.samsung.android.bixby.agent.summary.SummaryReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryFactory implements Factory<SummaryReporter> {
  private final SummaryModule module;

  public SummaryFactory(SummaryModule module) {
    this.module = module;
  }

  @Override
  public SummaryReporter get() {
    // Delegates to the static method, so both paths apply the same null check.
    return provideSummary(module);
  }

  public static SummaryFactory create(SummaryModule module) {
    return new SummaryFactory(module);
  }

  public static SummaryReporter provideSummary(SummaryModule instance) {
    // SummaryModule always returns a new instance, so this check fails only if the module is
    // changed.
    return Preconditions.checkNotNull(instance.provideSummary(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
