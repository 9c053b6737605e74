/*
 * Supplies an IAsrRequestExecutor by fetching a BixbyRequestCreator and an IBixbyRequestExecutor
 * and passing both to CoreServiceOnDeviceModule.provideCloudAsrRequestExecutor. Both dependencies
 * are resolved eagerly on every get(). A null module result becomes a NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.IAsrRequestExecutor;
import com.samsung.android.bixby.agent.connection.IBixbyRequestExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceOnDeviceModule_ProvideCloudAsrRequestExecutorFactory implements Factory<IAsrRequestExecutor> {
  public final CoreServiceOnDeviceModule module;

  public final Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

  /**
   * This is read directly rather than through a Lazy, so building the ASR executor also obtains
   * this request executor at the same moment.
   */
  public final Provider<IBixbyRequestExecutor> cloudRequestExecutorProvider;

  public CoreServiceOnDeviceModule_ProvideCloudAsrRequestExecutorFactory(
      CoreServiceOnDeviceModule module, Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<IBixbyRequestExecutor> cloudRequestExecutorProvider) {
    this.module = module;
    this.bixbyRequestCreatorProvider = bixbyRequestCreatorProvider;
    this.cloudRequestExecutorProvider = cloudRequestExecutorProvider;
  }

  @Override
  public IAsrRequestExecutor get() {
    // Nothing is cached here. Two get() calls mean two module calls and two fetches from each
    // provider, unless those providers are scoped elsewhere.
    return provideCloudAsrRequestExecutor(module, bixbyRequestCreatorProvider.get(), cloudRequestExecutorProvider.get());
  }

  public static CoreServiceOnDeviceModule_ProvideCloudAsrRequestExecutorFactory create(
      CoreServiceOnDeviceModule module, Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<IBixbyRequestExecutor> cloudRequestExecutorProvider) {
    return new CoreServiceOnDeviceModule_ProvideCloudAsrRequestExecutorFactory(module, bixbyRequestCreatorProvider, cloudRequestExecutorProvider);
  }

  public static IAsrRequestExecutor provideCloudAsrRequestExecutor(
      CoreServiceOnDeviceModule instance, BixbyRequestCreator bixbyRequestCreator,
      IBixbyRequestExecutor cloudRequestExecutor) {
    // The static form lets callers run the module method with arguments they already hold, and the
    // null check still applies on that path.
    return Preconditions.checkNotNull(instance.provideCloudAsrRequestExecutor(bixbyRequestCreator, cloudRequestExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
