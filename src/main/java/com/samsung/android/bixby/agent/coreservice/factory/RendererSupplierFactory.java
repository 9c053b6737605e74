/*
 * Provides the Supplier of InputMethodType from ServiceDependencies.getSupplier() on each get().
 * Only the supplier object is checked for null; the values it later supplies are not.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.input.InputMethodType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.function.Supplier;

public final class RendererSupplierFactory implements Factory<Supplier<InputMethodType>> {
  private final ServiceDependencies module;

  public RendererSupplierFactory(ServiceDependencies module) {
    this.module = module;
  }

  @Override
  public Supplier<InputMethodType> get() {
    return provideRendererSupplier(module);
  }

  public static RendererSupplierFactory create(ServiceDependencies module) {
    return new RendererSupplierFactory(module);
  }

  public static Supplier<InputMethodType> provideRendererSupplier(ServiceDependencies module) {
    return Preconditions.checkNotNull(module.getSupplier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
