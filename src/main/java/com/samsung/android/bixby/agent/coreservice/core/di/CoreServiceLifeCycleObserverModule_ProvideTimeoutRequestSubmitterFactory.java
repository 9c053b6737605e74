/*
 * Supplies a TimeoutResetRequestSubmitter. On each get() it resolves a BixbyRequestCreator and a
 * BixbyRequestExecutorSupplier from their providers and hands both to the module's
 * provideTimeoutRequestSubmitter. The static create method builds the factory, and the static
 * provide method lets callers pass values that are already resolved. Either way, the module's
 * result is null-checked before it is returned.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.TimeoutResetRequestSubmitter;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideTimeoutRequestSubmitterFactory implements Factory<TimeoutResetRequestSubmitter> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

  public final Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider;

  public CoreServiceLifeCycleObserverModule_ProvideTimeoutRequestSubmitterFactory(CoreServiceLifeCycleObserverModule module, Provider<BixbyRequestCreator> bixbyRequestCreatorProvider, Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider) {
    this.module = module;
    this.bixbyRequestCreatorProvider = bixbyRequestCreatorProvider;
    this.bixbyRequestExecutorSupplierProvider = bixbyRequestExecutorSupplierProvider;
  }

  @Override
  public TimeoutResetRequestSubmitter get() {
    // The creator is resolved before the executor supplier, matching the argument order, and both
    // providers are asked again on every get() call.
    return provideTimeoutRequestSubmitter(module, bixbyRequestCreatorProvider.get(), bixbyRequestExecutorSupplierProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvideTimeoutRequestSubmitterFactory create(CoreServiceLifeCycleObserverModule module, Provider<BixbyRequestCreator> bixbyRequestCreatorProvider, Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideTimeoutRequestSubmitterFactory(module, bixbyRequestCreatorProvider, bixbyRequestExecutorSupplierProvider);
  }

  public static TimeoutResetRequestSubmitter provideTimeoutRequestSubmitter(
      CoreServiceLifeCycleObserverModule instance, BixbyRequestCreator creator,
      BixbyRequestExecutorSupplier executorSupplier) {
    // Only the module's result is null-checked here; the creator and executor supplier are passed
    // through unchecked. A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTimeoutRequestSubmitter(creator, executorSupplier), "Cannot return null from a non-@Nullable @Provides method");
  }
}
