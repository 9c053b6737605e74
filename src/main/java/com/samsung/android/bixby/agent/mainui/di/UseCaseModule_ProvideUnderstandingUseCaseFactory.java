/*
 * Gives Dagger UnderstandingUseCase instances built by UseCaseModule.provideUnderstandingUseCase
 * from a CesSource. The factory holds only the module and a CesSource provider. Each get() fetches
 * the source and delegates to the static provideUnderstandingUseCase, which a caller with its own
 * CesSource can also invoke.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.domain.UnderstandingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUnderstandingUseCaseFactory implements Factory<UnderstandingUseCase> {
  public final UseCaseModule module;

  public final Provider<CesSource> cesSourceProvider;

  public UseCaseModule_ProvideUnderstandingUseCaseFactory(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    this.module = module;
    this.cesSourceProvider = cesSourceProvider;
  }

  @Override
  public UnderstandingUseCase get() {
    // No result is stored, so repeated calls each reach the module.
    return provideUnderstandingUseCase(module, cesSourceProvider.get());
  }

  public static UseCaseModule_ProvideUnderstandingUseCaseFactory create(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    return new UseCaseModule_ProvideUnderstandingUseCaseFactory(module, cesSourceProvider);
  }

  public static UnderstandingUseCase provideUnderstandingUseCase(UseCaseModule module, CesSource cesSource) {
    // A null result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUnderstandingUseCase(cesSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
