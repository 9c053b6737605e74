/*
 * Supplies RendererUseCase instances to Dagger by passing a CesSource from the stored provider to
 * UseCaseModule.providerRendererUseCase. get() and the static providerRendererUseCase share one
 * path, so both reject a null result.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.domain.RendererUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProviderRendererUseCaseFactory implements Factory<RendererUseCase> {
  public final UseCaseModule module;

  public final Provider<CesSource> cesSourceProvider;

  public UseCaseModule_ProviderRendererUseCaseFactory(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    this.module = module;
    this.cesSourceProvider = cesSourceProvider;
  }

  @Override
  public RendererUseCase get() {
    // The CesSource is resolved on each call, not at construction, and no RendererUseCase is kept
    // between calls.
    return providerRendererUseCase(module, cesSourceProvider.get());
  }

  public static UseCaseModule_ProviderRendererUseCaseFactory create(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    return new UseCaseModule_ProviderRendererUseCaseFactory(module, cesSourceProvider);
  }

  public static RendererUseCase providerRendererUseCase(UseCaseModule module, CesSource cesSource) {
    // A null from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerRendererUseCase(cesSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
