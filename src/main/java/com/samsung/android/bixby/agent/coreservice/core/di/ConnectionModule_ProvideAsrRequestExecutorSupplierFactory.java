/*
 * Adapts the module's ASR executor supplier method to the dagger Factory interface. Each get()
 * wraps the cloud ASR executor provider in a DoubleCheck lazy and hands it to the module, so the
 * executor is not created until the supplier asks for it. The static helper turns a null result
 * into a NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.connection.IAsrRequestExecutor;
import com.samsung.android.bixby.agent.connection.supplier.AsrRequestExecutorSupplier;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideAsrRequestExecutorSupplierFactory implements Factory<AsrRequestExecutorSupplier> {
  public final ConnectionModule module;

  public final Provider<IAsrRequestExecutor> cloudAsrRequestExecutorProvider;

  public ConnectionModule_ProvideAsrRequestExecutorSupplierFactory(ConnectionModule module,
      Provider<IAsrRequestExecutor> cloudAsrRequestExecutorProvider) {
    this.module = module;
    this.cloudAsrRequestExecutorProvider = cloudAsrRequestExecutorProvider;
  }

  @Override
  public AsrRequestExecutorSupplier get() {
    // A new lazy is made per call, and each one calls the provider at most once; whether callers
    // share an executor depends on how the provider is scoped.
    return provideAsrRequestExecutorSupplier(module, DoubleCheck.lazy(cloudAsrRequestExecutorProvider));
  }

  public static ConnectionModule_ProvideAsrRequestExecutorSupplierFactory create(
      ConnectionModule module, Provider<IAsrRequestExecutor> cloudAsrRequestExecutorProvider) {
    return new ConnectionModule_ProvideAsrRequestExecutorSupplierFactory(module, cloudAsrRequestExecutorProvider);
  }

  public static AsrRequestExecutorSupplier provideAsrRequestExecutorSupplier(
      ConnectionModule instance, Lazy<IAsrRequestExecutor> cloudAsrRequestExecutor) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAsrRequestExecutorSupplier(cloudAsrRequestExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
