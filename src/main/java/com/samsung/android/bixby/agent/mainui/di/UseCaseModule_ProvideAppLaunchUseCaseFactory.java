/*
 * Supplies AppLaunchUseCase instances to Dagger by delegating to UseCaseModule. Each get() pulls a
 * CesSource and a TtsUseCase from their providers, hands both to the module and rejects a null
 * result. The constructor and create only store the three references.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.domain.AppLaunchUseCase;
import com.samsung.android.bixby.agent.mainui.domain.TtsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAppLaunchUseCaseFactory implements Factory<AppLaunchUseCase> {
  public final UseCaseModule module;

  public final Provider<CesSource> cesSourceProvider;

  public final Provider<TtsUseCase> ttsUseCaseProvider;

  public UseCaseModule_ProvideAppLaunchUseCaseFactory(UseCaseModule module,
      Provider<CesSource> cesSourceProvider, Provider<TtsUseCase> ttsUseCaseProvider) {
    this.module = module;
    this.cesSourceProvider = cesSourceProvider;
    this.ttsUseCaseProvider = ttsUseCaseProvider;
  }

  @Override
  public AppLaunchUseCase get() {
    // CesSource is fetched before TtsUseCase because Java evaluates arguments left to right.
    // Nothing is cached, so each call reaches the module again.
    return provideAppLaunchUseCase(module, cesSourceProvider.get(), ttsUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideAppLaunchUseCaseFactory create(UseCaseModule module,
      Provider<CesSource> cesSourceProvider, Provider<TtsUseCase> ttsUseCaseProvider) {
    return new UseCaseModule_ProvideAppLaunchUseCaseFactory(module, cesSourceProvider, ttsUseCaseProvider);
  }

  public static AppLaunchUseCase provideAppLaunchUseCase(UseCaseModule module,
      CesSource cesSource, TtsUseCase ttsUseCase) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAppLaunchUseCase(cesSource, ttsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
