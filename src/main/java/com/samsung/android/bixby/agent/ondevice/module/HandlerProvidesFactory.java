package com.samsung.android.bixby.agent.ondevice.module;

import com.samsung.android.bixby.agent.ondevice.DummyOnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrConnectionImpl;

import e.c.f_2;

/**
 * Builds the CES connection from two upstream providers.
 */
public final class HandlerProvidesFactory implements e.c.d_2<OnDeviceCesConnection> {
  private final OnDeviceModule module;

  private final g.a.a<OnDeviceAsrConnectionImpl> summarizerProvider;

  private final g.a.a<DummyOnDeviceCesConnection> streamHolderProvider;

  public HandlerProvidesFactory(OnDeviceModule module,
      g.a.a<OnDeviceAsrConnectionImpl> summarizerProvider,
      g.a.a<DummyOnDeviceCesConnection> streamHolderProvider) {
    this.module = module;
    this.summarizerProvider = summarizerProvider;
    this.streamHolderProvider = streamHolderProvider;
  }

  @Override
  public OnDeviceCesConnection get() {
    // The two dependencies are treated differently. The summarizer provider is wrapped and passed
    // on, while the stream holder is resolved right away with get(), once per call.
    return provideHandler(module, e.c.c_2.a(summarizerProvider), streamHolderProvider.get());
  }

  public static HandlerProvidesFactory create(OnDeviceModule module,
      g.a.a<OnDeviceAsrConnectionImpl> summarizerProvider,
      g.a.a<DummyOnDeviceCesConnection> streamHolderProvider) {
    return new HandlerProvidesFactory(module, summarizerProvider, streamHolderProvider);
  }

  /**
   * Static form of get(). The caller supplies an already wrapped summarizer and a concrete stream
   * holder.
   */
  public static OnDeviceCesConnection provideHandler(OnDeviceModule instance,
      e.a<OnDeviceAsrConnectionImpl> summarizer,
      DummyOnDeviceCesConnection streamHolder) {
    return f_2.c(instance.provideHandler(summarizer, streamHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
