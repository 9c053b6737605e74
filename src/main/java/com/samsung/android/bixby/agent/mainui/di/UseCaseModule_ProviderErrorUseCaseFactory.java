/*
 * Supplies ErrorUseCase instances to Dagger via UseCaseModule.providerErrorUseCase, taking the
 * CesSource from the stored provider each time get() is called. The static providerErrorUseCase
 * applies the same call and null check for a caller that already holds a CesSource.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.domain.ErrorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProviderErrorUseCaseFactory implements Factory<ErrorUseCase> {
  public final UseCaseModule module;

  public final Provider<CesSource> cesSourceProvider;

  public UseCaseModule_ProviderErrorUseCaseFactory(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    this.module = module;
    this.cesSourceProvider = cesSourceProvider;
  }

  @Override
  public ErrorUseCase get() {
    // Each call reads the provider and calls the module again, and nothing is cached.
    return providerErrorUseCase(module, cesSourceProvider.get());
  }

  public static UseCaseModule_ProviderErrorUseCaseFactory create(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    return new UseCaseModule_ProviderErrorUseCaseFactory(module, cesSourceProvider);
  }

  public static ErrorUseCase providerErrorUseCase(UseCaseModule module, CesSource cesSource) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.providerErrorUseCase(cesSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
