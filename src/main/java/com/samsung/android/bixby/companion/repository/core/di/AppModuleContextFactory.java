/*
 * Dagger Factory that supplies the application Context by delegating to AppModule.provideContext,
 * through get on a module-bound instance or through the static provideContext call.
 */
package com.samsung.android.bixby.companion.repository.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModuleContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppModuleContextFactory create(AppModule module) {
    return new AppModuleContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    // A null Context from the module fails at once with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
