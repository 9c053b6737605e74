package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.ondevice.OnDeviceErrorListener;
import com.samsung.android.bixby.agent.request.CloudClient;

import e.c.c_2;
import e.c.d_2;
import e.c.f_2;

import g.a.a;

/**
 * Factory class for providing a {@link OnDeviceErrorListener}.
 */
public final class ProvideDeviceInfoFactory implements d_2<OnDeviceErrorListener> {
  private final CoreServiceModule3 module;

  private final a<CloudClient> provider;

  /**
   * A {@link ProvideDeviceInfoFactory} that provides a {@link OnDeviceErrorListener}.
   */
  public ProvideDeviceInfoFactory(CoreServiceModule3 module, a<CloudClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OnDeviceErrorListener get() {
    // The CloudClient provider is passed wrapped with no get() call here, so no CloudClient is
    // obtained while the listener is created.
    return provideDeviceInfo(module, c_2.a(provider));
  }

  /**
   * Returns a new instance of {@link ProvideDeviceInfoFactory}.
   */
  public static ProvideDeviceInfoFactory create(CoreServiceModule3 module,
      a<CloudClient> provider) {
    return new ProvideDeviceInfoFactory(module, provider);
  }

  /**
   * Returns a new instance of {@link OnDeviceErrorListener}.
   */
  public static OnDeviceErrorListener provideDeviceInfo(CoreServiceModule3 module,
      e.a<CloudClient> provider) {
    // The message states the rule that createErrorHandler on CoreServiceModule3 must not return
    // null.
    return f_2.c(module.createErrorHandler(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
