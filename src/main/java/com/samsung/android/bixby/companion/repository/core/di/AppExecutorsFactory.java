/*
 * Dagger Factory that supplies an ExecutorProvider by delegating to AppModule.provideAppExecutors,
 * used either as an instance bound to one module (create, then get) or through the static
 * provideAppExecutors call.
 */
package com.samsung.android.bixby.companion.repository.core.di;

import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppExecutorsFactory implements Factory<ExecutorProvider> {
  private final AppModule module;

  public AppExecutorsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ExecutorProvider get() {
    return provideAppExecutors(module);
  }

  public static AppExecutorsFactory create(AppModule module) {
    return new AppExecutorsFactory(module);
  }

  public static ExecutorProvider provideAppExecutors(AppModule instance) {
    // A null from the module fails at once with a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideAppExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
