/*
 * Wraps CoreServiceDefaultModule.provideCoreInputMethodTypeSupplier as a Dagger Factory and hands
 * out the module's Supplier of CoreInputMethodType after a null check.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.input.CoreInputMethodType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.function.Supplier;

public final class CoreServiceDefaultModule_ProvideCoreInputMethodTypeSupplierFactory
    implements Factory<Supplier<CoreInputMethodType>> {
  public final CoreServiceDefaultModule module;

  public CoreServiceDefaultModule_ProvideCoreInputMethodTypeSupplierFactory(
      CoreServiceDefaultModule module) {
    this.module = module;
  }

  @Override
  public Supplier<CoreInputMethodType> get() {
    // Returns the Supplier itself, not a CoreInputMethodType, so the type is read only when a
    // caller calls Supplier.get; this factory caches neither.
    return provideCoreInputMethodTypeSupplier(module);
  }

  public static CoreServiceDefaultModule_ProvideCoreInputMethodTypeSupplierFactory create(
      CoreServiceDefaultModule module) {
    return new CoreServiceDefaultModule_ProvideCoreInputMethodTypeSupplierFactory(module);
  }

  public static Supplier<CoreInputMethodType> provideCoreInputMethodTypeSupplier(
      CoreServiceDefaultModule instance) {
    // If the module returns a null Supplier, this throws NullPointerException with the given
    // message, so the null never reaches a consumer.
    return Preconditions.checkNotNull(instance.provideCoreInputMethodTypeSupplier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
