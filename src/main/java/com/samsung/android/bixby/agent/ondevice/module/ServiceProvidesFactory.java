/*
 * Supplies OnDeviceConnectionFactory. Each get() pulls an OnDeviceCesConnection from its provider
 * and passes it to OnDeviceModule.provideService, which wraps it in a new connection factory. The
 * handler is resolved eagerly, before the module call.
 */
package com.samsung.android.bixby.agent.ondevice.module;

import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.OnDeviceConnectionFactory;

import dagger.internal.Preconditions;

public final class ServiceProvidesFactory implements dagger.internal.Factory<OnDeviceConnectionFactory> {
  private final OnDeviceModule module;

  private final javax.inject.Provider<OnDeviceCesConnection> handlerProvider;

  public ServiceProvidesFactory(OnDeviceModule module,
      javax.inject.Provider<OnDeviceCesConnection> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public OnDeviceConnectionFactory get() {
    // handlerProvider.get() runs first, so if it throws, no connection factory is built.
    return provideService(module, handlerProvider.get());
  }

  public static ServiceProvidesFactory create(OnDeviceModule module,
      javax.inject.Provider<OnDeviceCesConnection> handlerProvider) {
    return new ServiceProvidesFactory(module, handlerProvider);
  }

  public static OnDeviceConnectionFactory provideService(OnDeviceModule instance,
      OnDeviceCesConnection handler) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideService(handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
