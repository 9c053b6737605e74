/*
 * Dagger factory that produces the Context binding by asking AppModule.provideContext for the
 * context of the AppComponentProvider it receives. Instances resolve the provider lazily in get(),
 * while the static provideContext lets callers skip the factory object.
 */
package com.samsung.android.bixby.agent.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<AppComponentProvider> providerProvider;

  public ContextFactory(AppModule module, Provider<AppComponentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Context get() {
    // The provider is looked up on each call, so no Context is cached here.
    return provideContext(module, providerProvider.get());
  }

  public static ContextFactory create(AppModule module, Provider<AppComponentProvider> providerProvider) {
    return new ContextFactory(module, providerProvider);
  }

  public static Context provideContext(AppModule instance, AppComponentProvider provider) {
    // A null context from the module fails at once with this message instead of spreading.
    return Preconditions.checkNotNull(instance.provideContext(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
