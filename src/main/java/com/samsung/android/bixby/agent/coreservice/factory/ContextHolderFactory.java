/*
 * Supplies a PackageUpdateReceiver built by CoreServiceModule.createPackageUpdateReceiver from a
 * Context. It resolves the Context provider on every get() and turns a null result into a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.PackageUpdateReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextHolderFactory implements Factory<PackageUpdateReceiver> {
  private final CoreServiceModule module;

  private final Provider<Context> context;

  public ContextHolderFactory(CoreServiceModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public PackageUpdateReceiver get() {
    return provideHolder(module, context.get());
  }

  public static ContextHolderFactory create(CoreServiceModule module, Provider<Context> context) {
    return new ContextHolderFactory(module, context);
  }

  /**
   * Static so the receiver can be built from an already resolved Context without any provider;
   * get() only feeds it context.get().
   */
  public static PackageUpdateReceiver provideHolder(
      CoreServiceModule instance, Context context) {
    return Preconditions.checkNotNull(instance.createPackageUpdateReceiver(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
