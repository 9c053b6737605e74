/*
 * Supplies an UnlockReceiver, which the module builds from a Context, a RequestSubmitter and a
 * Supplier of CoreInputMethodType. Each of these is resolved from its own provider when get()
 * runs. The static create method builds the factory, and the static provide method accepts values
 * that are already resolved. Either way, the module's result is null-checked before it is
 * returned.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.UnlockReceiver;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.function.Supplier;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideUnlockReceiverFactory implements Factory<UnlockReceiver> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<Context> contextProvider;

  public final Provider<RequestSubmitter> requestSubmitterProvider;

  /**
   * Yields a Supplier rather than a CoreInputMethodType value, so get() resolves the supplier
   * itself and not an input method type fixed at that moment.
   */
  public final Provider<Supplier<CoreInputMethodType>> coreInputMethodTypeSupplierProvider;

  public CoreServiceLifeCycleObserverModule_ProvideUnlockReceiverFactory(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider, Provider<RequestSubmitter> requestSubmitterProvider, Provider<Supplier<CoreInputMethodType>> coreInputMethodTypeSupplierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.coreInputMethodTypeSupplierProvider = coreInputMethodTypeSupplierProvider;
  }

  @Override
  public UnlockReceiver get() {
    // Dependencies are resolved in argument order, Context first and the input-method supplier
    // last, before the module builds the receiver.
    return provideUnlockReceiver(module, contextProvider.get(), requestSubmitterProvider.get(), coreInputMethodTypeSupplierProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvideUnlockReceiverFactory create(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider, Provider<RequestSubmitter> requestSubmitterProvider, Provider<Supplier<CoreInputMethodType>> coreInputMethodTypeSupplierProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideUnlockReceiverFactory(module, contextProvider, requestSubmitterProvider, coreInputMethodTypeSupplierProvider);
  }

  public static UnlockReceiver provideUnlockReceiver(CoreServiceLifeCycleObserverModule instance,
      Context context, RequestSubmitter requestSubmitter,
      Supplier<CoreInputMethodType> coreInputMethodTypeSupplier) {
    // A null UnlockReceiver from the module throws a NullPointerException with this message; the
    // three inputs are passed through without a null check.
    return Preconditions.checkNotNull(instance.provideUnlockReceiver(context, requestSubmitter, coreInputMethodTypeSupplier), "Cannot return null from a non-@Nullable @Provides method");
  }
}
