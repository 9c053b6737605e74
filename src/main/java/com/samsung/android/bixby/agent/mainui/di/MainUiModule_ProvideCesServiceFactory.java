/*
 * Adapts MainUiModule.provideCesService to a Provider. On each get it pulls a Context from the
 * injected context provider, calls the module, and rejects a null result.
 */
package com.samsung.android.bixby.agent.mainui.di;

import android.content.Context;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainUiModule_ProvideCesServiceFactory implements Factory<CesSource> {
  public final MainUiModule module;

  public final Provider<Context> contextProvider;

  public MainUiModule_ProvideCesServiceFactory(
      MainUiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CesSource get() {
    // The context is fetched on each call rather than at construction, so building this factory
    // touches no context. The component's DoubleCheck wrapper limits this to one call per
    // component.
    return provideCesService(module, contextProvider.get());
  }

  public static MainUiModule_ProvideCesServiceFactory create(
      MainUiModule module, Provider<Context> contextProvider) {
    return new MainUiModule_ProvideCesServiceFactory(module, contextProvider);
  }

  /**
   * This static form lets a caller pass a Context it already has. A null return from the module
   * throws NullPointerException.
   */
  public static CesSource provideCesService(MainUiModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideCesService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
