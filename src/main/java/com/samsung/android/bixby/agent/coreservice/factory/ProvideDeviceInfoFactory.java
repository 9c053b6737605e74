package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.ondevice.OnDeviceErrorListener;
import com.samsung.android.bixby.agent.request.CloudClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class for providing a {@link OnDeviceErrorListener}.
 */
public final class ProvideDeviceInfoFactory implements Factory<OnDeviceErrorListener> {
  private final RequestExecutorModule module;

  private final Provider<CloudClient> provider;

  /**
   * A {@link ProvideDeviceInfoFactory} that provides a {@link OnDeviceErrorListener}.
   */
  public ProvideDeviceInfoFactory(RequestExecutorModule module, Provider<CloudClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OnDeviceErrorListener get() {
    // The CloudClient provider is passed wrapped with no get() call here, so no CloudClient is
    // obtained while the listener is created.
    return provideDeviceInfo(module, DoubleCheck.lazy(provider));
  }

  /**
   * Returns a new instance of {@link ProvideDeviceInfoFactory}.
   */
  public static ProvideDeviceInfoFactory create(RequestExecutorModule module,
      Provider<CloudClient> provider) {
    return new ProvideDeviceInfoFactory(module, provider);
  }

  /**
   * Returns a new instance of {@link OnDeviceErrorListener}.
   */
  public static OnDeviceErrorListener provideDeviceInfo(RequestExecutorModule module,
      dagger.Lazy<CloudClient> provider) {
    // The message states the rule that createErrorHandler on RequestExecutorModule must not return
    // null.
    return Preconditions.checkNotNull(module.createErrorHandler(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
