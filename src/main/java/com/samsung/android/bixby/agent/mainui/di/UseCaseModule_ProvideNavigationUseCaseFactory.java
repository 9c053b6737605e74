/*
 * Provides NavigationUseCase instances to Dagger. The constructor and create only store the module
 * and the CesSource provider. get() resolves the CesSource at call time and passes it through the
 * static provideNavigationUseCase to the module.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.domain.NavigationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideNavigationUseCaseFactory implements Factory<NavigationUseCase> {
  public final UseCaseModule module;

  public final Provider<CesSource> cesSourceProvider;

  public UseCaseModule_ProvideNavigationUseCaseFactory(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    this.module = module;
    this.cesSourceProvider = cesSourceProvider;
  }

  @Override
  public NavigationUseCase get() {
    // The CesSource is fetched on each call, not at construction, so the scoping of its provider
    // decides whether the same source comes back.
    return provideNavigationUseCase(module, cesSourceProvider.get());
  }

  public static UseCaseModule_ProvideNavigationUseCaseFactory create(UseCaseModule module,
      Provider<CesSource> cesSourceProvider) {
    return new UseCaseModule_ProvideNavigationUseCaseFactory(module, cesSourceProvider);
  }

  public static NavigationUseCase provideNavigationUseCase(UseCaseModule module, CesSource cesSource) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNavigationUseCase(cesSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
