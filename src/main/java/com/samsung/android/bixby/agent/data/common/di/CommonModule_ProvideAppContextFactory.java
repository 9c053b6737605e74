/*
 * Dagger factory that returns the application context by calling provideAppContext on its held
 * CommonModule at every get(), with no caching at this level.
 */
package com.samsung.android.bixby.agent.data.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideAppContextFactory implements Factory<Context> {
  public final CommonModule module;

  public CommonModule_ProvideAppContextFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static CommonModule_ProvideAppContextFactory create(CommonModule module) {
    return new CommonModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(CommonModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
