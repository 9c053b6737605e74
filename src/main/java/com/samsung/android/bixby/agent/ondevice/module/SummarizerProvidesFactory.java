/*
 * Supplies OnDeviceAsrConnectionImpl. Each get() wraps the SummaryReporter provider in
 * DoubleCheck.lazy and passes it to OnDeviceModule.provideSummarizer. The reporter is therefore
 * resolved only when the ASR connection first calls get() on that Lazy, and at most once for each
 * connection. A null from the module throws NullPointerException.
 */
package com.samsung.android.bixby.agent.ondevice.module;

import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrConnectionImpl;
import com.samsung.android.bixby.agent.summary.SummaryReporter;

import dagger.internal.Preconditions;

public final class SummarizerProvidesFactory implements dagger.internal.Factory<OnDeviceAsrConnectionImpl> {
  private final OnDeviceModule module;

  private final javax.inject.Provider<SummaryReporter> summarizerProvider;

  public SummarizerProvidesFactory(OnDeviceModule module,
      javax.inject.Provider<SummaryReporter> summarizerProvider) {
    this.module = module;
    this.summarizerProvider = summarizerProvider;
  }

  @Override
  public OnDeviceAsrConnectionImpl get() {
    // Only the Lazy wrapper is created here; no reporter is obtained at this point.
    return provideSummarizer(module, dagger.internal.DoubleCheck.lazy(summarizerProvider));
  }

  public static SummarizerProvidesFactory create(OnDeviceModule module,
      javax.inject.Provider<SummaryReporter> summarizerProvider) {
    return new SummarizerProvidesFactory(module, summarizerProvider);
  }

  public static OnDeviceAsrConnectionImpl provideSummarizer(OnDeviceModule instance,
      dagger.Lazy<SummaryReporter> summarizer) {
    return Preconditions.checkNotNull(instance.provideSummarizer(summarizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
