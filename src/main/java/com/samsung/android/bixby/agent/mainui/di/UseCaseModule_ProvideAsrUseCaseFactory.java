/*
 * Supplies AsrUseCase instances to Dagger through UseCaseModule.provideAsrUseCase. Its one
 * CesSource dependency is taken from a provider at each get() call. The static provideAsrUseCase
 * does the same work for a caller that already holds a CesSource.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.domain.AsrUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAsrUseCaseFactory implements Factory<AsrUseCase> {
  public final UseCaseModule module;

  public final Provider<CesSource> cesSourceProvider;

  public UseCaseModule_ProvideAsrUseCaseFactory(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    this.module = module;
    this.cesSourceProvider = cesSourceProvider;
  }

  @Override
  public AsrUseCase get() {
    // Nothing is cached, so each call fetches a CesSource and asks the module again.
    return provideAsrUseCase(module, cesSourceProvider.get());
  }

  public static UseCaseModule_ProvideAsrUseCaseFactory create(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    return new UseCaseModule_ProvideAsrUseCaseFactory(module, cesSourceProvider);
  }

  public static AsrUseCase provideAsrUseCase(UseCaseModule module, CesSource cesSource) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAsrUseCase(cesSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
