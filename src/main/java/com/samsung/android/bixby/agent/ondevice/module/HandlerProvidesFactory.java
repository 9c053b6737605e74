/*
 * Supplies OnDeviceCesConnection instances by delegating to OnDeviceModule.provideHandler. Each
 * get() builds a new connection. The ASR connection is passed as a DoubleCheck lazy over its
 * provider, so it is created only on first use and then reused within that connection. The stream
 * holder, by contrast, is fetched eagerly. A null result from the module becomes a
 * NullPointerException.
 */
package com.samsung.android.bixby.agent.ondevice.module;

import com.samsung.android.bixby.agent.ondevice.DummyOnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrConnectionImpl;

import dagger.internal.Preconditions;

public final class HandlerProvidesFactory implements dagger.internal.Factory<OnDeviceCesConnection> {
  private final OnDeviceModule module;

  private final javax.inject.Provider<OnDeviceAsrConnectionImpl> summarizerProvider;

  private final javax.inject.Provider<DummyOnDeviceCesConnection> streamHolderProvider;

  public HandlerProvidesFactory(OnDeviceModule module,
      javax.inject.Provider<OnDeviceAsrConnectionImpl> summarizerProvider,
      javax.inject.Provider<DummyOnDeviceCesConnection> streamHolderProvider) {
    this.module = module;
    this.summarizerProvider = summarizerProvider;
    this.streamHolderProvider = streamHolderProvider;
  }

  @Override
  public OnDeviceCesConnection get() {
    // A fresh DoubleCheck is made on each call, so two connections share one ASR connection only
    // if the provider itself returns the same instance.
    return provideHandler(module, dagger.internal.DoubleCheck.lazy(summarizerProvider), streamHolderProvider.get());
  }

  public static HandlerProvidesFactory create(OnDeviceModule module,
      javax.inject.Provider<OnDeviceAsrConnectionImpl> summarizerProvider,
      javax.inject.Provider<DummyOnDeviceCesConnection> streamHolderProvider) {
    return new HandlerProvidesFactory(module, summarizerProvider, streamHolderProvider);
  }

  public static OnDeviceCesConnection provideHandler(OnDeviceModule instance,
      dagger.Lazy<OnDeviceAsrConnectionImpl> summarizer,
      DummyOnDeviceCesConnection streamHolder) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideHandler(summarizer, streamHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
