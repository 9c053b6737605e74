package com.samsung.android.bixby.agent.ondevice.module;

import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrConnectionImpl;
import com.samsung.android.bixby.agent.summary.SummaryReporter;

import e.c.f_2;

/**
 * Builds the ASR connection from the module, passing it the SummaryReporter provider held by this
 * factory.
 */
public final class SummarizerProvidesFactory implements e.c.d_2<OnDeviceAsrConnectionImpl> {
  private final OnDeviceModule module;

  private final g.a.a<SummaryReporter> summarizerProvider;

  public SummarizerProvidesFactory(OnDeviceModule module,
      g.a.a<SummaryReporter> summarizerProvider) {
    this.module = module;
    this.summarizerProvider = summarizerProvider;
  }

  @Override
  public OnDeviceAsrConnectionImpl get() {
    // The SummaryReporter provider is wrapped before it is handed on, so the connection gets an
    // e.a and not the raw g.a.a provider.
    return provideSummarizer(module, e.c.c_2.a(summarizerProvider));
  }

  public static SummarizerProvidesFactory create(OnDeviceModule module,
      g.a.a<SummaryReporter> summarizerProvider) {
    return new SummarizerProvidesFactory(module, summarizerProvider);
  }

  /**
   * Static form of get(), for callers that already hold an e.a<SummaryReporter>.
   */
  public static OnDeviceAsrConnectionImpl provideSummarizer(OnDeviceModule instance,
      e.a<SummaryReporter> summarizer) {
    return f_2.c(instance.provideSummarizer(summarizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
