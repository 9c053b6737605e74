/*
 * Hands CapsuleUseCase instances to Dagger by calling UseCaseModule.provideCapsuleUseCase with a
 * CesSource taken from the stored provider. get() goes through the static provideCapsuleUseCase,
 * which a caller holding a CesSource can also use directly.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.domain.CapsuleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCapsuleUseCaseFactory implements Factory<CapsuleUseCase> {
  public final UseCaseModule module;

  public final Provider<CesSource> cesSourceProvider;

  public UseCaseModule_ProvideCapsuleUseCaseFactory(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    this.module = module;
    this.cesSourceProvider = cesSourceProvider;
  }

  @Override
  public CapsuleUseCase get() {
    // No instance is kept between calls, so every get() reads the provider and calls the module
    // anew.
    return provideCapsuleUseCase(module, cesSourceProvider.get());
  }

  public static UseCaseModule_ProvideCapsuleUseCaseFactory create(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    return new UseCaseModule_ProvideCapsuleUseCaseFactory(module, cesSourceProvider);
  }

  public static CapsuleUseCase provideCapsuleUseCase(UseCaseModule module, CesSource cesSource) {
    // A null from the module fails here with NullPointerException and this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(
        module.provideCapsuleUseCase(cesSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
