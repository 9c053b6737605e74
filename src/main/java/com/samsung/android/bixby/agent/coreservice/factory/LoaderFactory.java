/*
 * Provides a ModeAwareSupplier from RequestResponseModule.createStateBuilder, giving it a cloud
 * client, an on-device ASR executor and an offline on-device executor. All three are passed only
 * as Lazy wrappers, so get() resolves none of them. Each is obtained on the first Lazy.get() made
 * through its wrapper and then reused by that wrapper.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.ondevice2.OfflineOnDeviceRequestExecutor;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrRequestExecutor;
import com.samsung.android.bixby.agent.request.CloudClient;
import com.samsung.android.bixby.agent.provider.ModeAwareSupplier;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoaderFactory implements Factory<ModeAwareSupplier> {
  private final RequestResponseModule module;

  private final Provider<CloudClient> cloudClient;

  private final Provider<OnDeviceAsrRequestExecutor> onDeviceAsrExecutor;

  private final Provider<OfflineOnDeviceRequestExecutor> offlineExecutor;

  public LoaderFactory(RequestResponseModule module, Provider<CloudClient> cloudClient,
      Provider<OnDeviceAsrRequestExecutor> onDeviceAsrExecutor,
      Provider<OfflineOnDeviceRequestExecutor> offlineExecutor) {
    this.module = module;
    this.cloudClient = cloudClient;
    this.onDeviceAsrExecutor = onDeviceAsrExecutor;
    this.offlineExecutor = offlineExecutor;
  }

  public static LoaderFactory create(RequestResponseModule module, Provider<CloudClient> cloudClient,
      Provider<OnDeviceAsrRequestExecutor> onDeviceAsrExecutor,
      Provider<OfflineOnDeviceRequestExecutor> offlineExecutor) {
    return new LoaderFactory(module, cloudClient, onDeviceAsrExecutor, offlineExecutor);
  }

  public static ModeAwareSupplier provide(RequestResponseModule module,
      Lazy<CloudClient> cloudClient,
      Lazy<OnDeviceAsrRequestExecutor> onDeviceAsrExecutor,
      Lazy<OfflineOnDeviceRequestExecutor> offlineExecutor) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.createStateBuilder(cloudClient, onDeviceAsrExecutor, offlineExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ModeAwareSupplier get() {
    // Each call builds three new DoubleCheck Lazies. Suppliers from separate get() calls therefore
    // do not share resolved executors unless the underlying providers are scoped.
    return provide(module, DoubleCheck.lazy(cloudClient), DoubleCheck.lazy(onDeviceAsrExecutor), DoubleCheck.lazy(offlineExecutor));
  }
}
