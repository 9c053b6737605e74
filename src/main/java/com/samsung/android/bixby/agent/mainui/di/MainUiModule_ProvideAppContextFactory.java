/*
 * Adapts MainUiModule.provideAppContext to a Provider and checks for a null result on every get.
 */
package com.samsung.android.bixby.agent.mainui.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainUiModule_ProvideAppContextFactory implements Factory<Context> {
  public final MainUiModule module;

  public MainUiModule_ProvideAppContextFactory(MainUiModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static MainUiModule_ProvideAppContextFactory create(MainUiModule module) {
    return new MainUiModule_ProvideAppContextFactory(module);
  }

  /**
   * If provideAppContext returns null, this throws NullPointerException with the given message
   * instead of letting null flow on to CesService.
   */
  public static Context provideAppContext(MainUiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
