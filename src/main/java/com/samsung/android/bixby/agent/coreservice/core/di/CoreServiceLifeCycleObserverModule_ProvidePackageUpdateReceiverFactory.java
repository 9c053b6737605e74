/*
 * Builds a PackageUpdateReceiver by taking a Context from its provider and passing it to the
 * module's providePackageUpdateReceiver; get() repeats both steps on every call.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.PackageUpdateReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvidePackageUpdateReceiverFactory implements Factory<PackageUpdateReceiver> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<Context> contextProvider;

  public CoreServiceLifeCycleObserverModule_ProvidePackageUpdateReceiverFactory(
      CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageUpdateReceiver get() {
    // The Context is resolved eagerly, once per get(), before the module method runs.
    return providePackageUpdateReceiver(module, contextProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvidePackageUpdateReceiverFactory create(
      CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider) {
    // Same as the constructor; it lets wiring code build the factory through a static call.
    return new CoreServiceLifeCycleObserverModule_ProvidePackageUpdateReceiverFactory(module, contextProvider);
  }

  public static PackageUpdateReceiver providePackageUpdateReceiver(
      CoreServiceLifeCycleObserverModule instance, Context context) {
    // A null return throws a NullPointerException with the message below; the context argument
    // itself is not checked here.
    return Preconditions.checkNotNull(instance.providePackageUpdateReceiver(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
