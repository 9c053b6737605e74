/*
 * Adapts MainUiModule.providerServerTtsSource to a Provider. Each get asks the module for a new
 * source and throws if the result is null.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.ServerTtsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainUiModule_ProviderServerTtsSourceFactory implements Factory<ServerTtsSource> {
  public final MainUiModule module;

  public MainUiModule_ProviderServerTtsSourceFactory(MainUiModule module) {
    this.module = module;
  }

  @Override
  public ServerTtsSource get() {
    return providerServerTtsSource(module);
  }

  public static MainUiModule_ProviderServerTtsSourceFactory create(MainUiModule module) {
    return new MainUiModule_ProviderServerTtsSourceFactory(module);
  }

  /**
   * The component wraps this factory in DoubleCheck, so within one component the UiTtsPlayer is
   * made only once.
   */
  public static ServerTtsSource providerServerTtsSource(MainUiModule instance) {
    return Preconditions.checkNotNull(
        instance.providerServerTtsSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
