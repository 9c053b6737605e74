/*
 * Dagger factory that asks its provider for the component provider on each get() and hands it to
 * the module, which returns the application context.
 */
package com.samsung.android.bixby.agent.connection.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudServiceModule_ProvideAppContextFactory implements Factory<Context> {
  public final CloudServiceModule module;

  public final Provider<AppComponentProvider> applicationProvider;

  public CloudServiceModule_ProvideAppContextFactory(CloudServiceModule module,
      Provider<AppComponentProvider> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The provider is asked on every call rather than at construction, so nothing is resolved
    // until a context is needed.
    return provideAppContext(module, applicationProvider.get());
  }

  public static CloudServiceModule_ProvideAppContextFactory create(CloudServiceModule module,
      Provider<AppComponentProvider> applicationProvider) {
    return new CloudServiceModule_ProvideAppContextFactory(module, applicationProvider);
  }

  public static Context provideAppContext(CloudServiceModule instance,
      AppComponentProvider application) {
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of passing null to dependents.
    return Preconditions.checkNotNull(instance.provideAppContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
