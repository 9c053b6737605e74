/*
 * Supplies TtsUseCase instances to Dagger by combining a CesSource and a ServerTtsSource through
 * UseCaseModule.provideTtsUseCase. The providers for both sources are stored at construction and
 * read only when get() runs, so the sources are resolved on each request. The static
 * provideTtsUseCase accepts ready-made sources and applies the same null check.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.data.source.ServerTtsSource;
import com.samsung.android.bixby.agent.mainui.domain.TtsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideTtsUseCaseFactory implements Factory<TtsUseCase> {
  public final UseCaseModule module;

  public final Provider<CesSource> cesSourceProvider;

  public final Provider<ServerTtsSource> serverTtsSourceProvider;

  public UseCaseModule_ProvideTtsUseCaseFactory(UseCaseModule module,
      Provider<CesSource> cesSourceProvider, Provider<ServerTtsSource> serverTtsSourceProvider) {
    this.module = module;
    this.cesSourceProvider = cesSourceProvider;
    this.serverTtsSourceProvider = serverTtsSourceProvider;
  }

  @Override
  public TtsUseCase get() {
    // CesSource is requested before ServerTtsSource because arguments are evaluated left to right.
    return provideTtsUseCase(module, cesSourceProvider.get(), serverTtsSourceProvider.get());
  }

  public static UseCaseModule_ProvideTtsUseCaseFactory create(UseCaseModule module,
      Provider<CesSource> cesSourceProvider, Provider<ServerTtsSource> serverTtsSourceProvider) {
    return new UseCaseModule_ProvideTtsUseCaseFactory(module, cesSourceProvider, serverTtsSourceProvider);
  }

  public static TtsUseCase provideTtsUseCase(UseCaseModule module,
      CesSource cesSource, ServerTtsSource serverTtsSource) {
    // If the module yields null, NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideTtsUseCase(cesSource, serverTtsSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
