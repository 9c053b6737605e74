/*
 * Adapts the module's request executor supplier method to the dagger Factory interface. Each get()
 * wraps the cloud executor provider in a DoubleCheck lazy and passes it on, so the executor is
 * created only when the supplier first asks for it. The static helper rejects a null result.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.connection.IBixbyRequestExecutor;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideRequestExecutorSupplierFactory implements Factory<BixbyRequestExecutorSupplier> {
  public final ConnectionModule module;

  public final Provider<IBixbyRequestExecutor> cloudRequestExecutorProvider;

  public ConnectionModule_ProvideRequestExecutorSupplierFactory(ConnectionModule module,
      Provider<IBixbyRequestExecutor> cloudRequestExecutorProvider) {
    this.module = module;
    this.cloudRequestExecutorProvider = cloudRequestExecutorProvider;
  }

  @Override
  public BixbyRequestExecutorSupplier get() {
    // A new lazy is made per call; each calls the provider at most once.
    return provideRequestExecutorSupplier(module, DoubleCheck.lazy(cloudRequestExecutorProvider));
  }

  public static ConnectionModule_ProvideRequestExecutorSupplierFactory create(
      ConnectionModule module, Provider<IBixbyRequestExecutor> cloudRequestExecutorProvider) {
    return new ConnectionModule_ProvideRequestExecutorSupplierFactory(module, cloudRequestExecutorProvider);
  }

  public static BixbyRequestExecutorSupplier provideRequestExecutorSupplier(ConnectionModule instance,
      Lazy<IBixbyRequestExecutor> cloudRequestExecutor) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRequestExecutorSupplier(cloudRequestExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
