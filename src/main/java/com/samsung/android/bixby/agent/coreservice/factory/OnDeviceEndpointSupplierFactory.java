/*
 * Supplies an OnDeviceEndpointSupplier built by RequestExecutorModule.createCompositeResolver from
 * two executors that it hands over as Lazy wrappers rather than instances. get() wraps each stored
 * provider with DoubleCheck.lazy, so neither executor is built until the resolver first asks for
 * it, and then at most once per wrapper.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.ondevice2.OfflineOnDeviceRequestExecutor;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrRequestExecutor;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceEndpointSupplier;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OnDeviceEndpointSupplierFactory implements Factory<OnDeviceEndpointSupplier> {
  private final RequestExecutorModule module;

  private final Provider<OnDeviceAsrRequestExecutor> asrExecutorProvider;

  private final Provider<OfflineOnDeviceRequestExecutor> offlineExecutorProvider;

  public OnDeviceEndpointSupplierFactory(RequestExecutorModule module, Provider<OnDeviceAsrRequestExecutor> asrExecutorProvider,
      Provider<OfflineOnDeviceRequestExecutor> offlineExecutorProvider) {
    this.module = module;
    this.asrExecutorProvider = asrExecutorProvider;
    this.offlineExecutorProvider = offlineExecutorProvider;
  }

  public static OnDeviceEndpointSupplierFactory create(RequestExecutorModule module,
      Provider<OnDeviceAsrRequestExecutor> asrExecutorProvider,
      Provider<OfflineOnDeviceRequestExecutor> offlineExecutorProvider) {
    return new OnDeviceEndpointSupplierFactory(module, asrExecutorProvider, offlineExecutorProvider);
  }

  /**
   * Takes Lazy values so the module can defer building either executor; a null result raises
   * NullPointerException.
   */
  public static OnDeviceEndpointSupplier provide(RequestExecutorModule instance,
      Lazy<OnDeviceAsrRequestExecutor> asrExecutor, Lazy<OfflineOnDeviceRequestExecutor> offlineExecutor) {
    return Preconditions.checkNotNull(instance.createCompositeResolver(asrExecutor, offlineExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OnDeviceEndpointSupplier get() {
    // New Lazy wrappers are made on every get(), so suppliers from two calls each resolve the
    // executors separately unless the executor bindings themselves are scoped.
    return provide(module, DoubleCheck.lazy(asrExecutorProvider), DoubleCheck.lazy(offlineExecutorProvider));
  }
}
