/*
 * Dagger factory for CloudService that feeds the Context binding into AppModule.provideHelper.
 * Each get() builds a new, configured CloudService unless a caller wraps this factory in a scoping
 * provider.
 */
package com.samsung.android.bixby.agent.component;

import android.content.Context;

import com.samsung.android.bixby.agent.request.CloudService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperFactory implements Factory<CloudService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public HelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudService get() {
    // The context provider is resolved per call, then passed on to the module.
    return provideHelper(module, contextProvider.get());
  }

  public static HelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new HelperFactory(module, contextProvider);
  }

  public static CloudService provideHelper(AppModule instance, Context context) {
    // Rejects a null helper so that injected fields never receive null.
    return Preconditions.checkNotNull(instance.provideHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
