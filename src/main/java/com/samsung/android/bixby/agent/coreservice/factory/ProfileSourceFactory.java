/*
 * Builds a VivRequestContext.ProfileSource from the history, fetched at once, and the
 * quick-command delegator, wrapped in a Lazy so it is fetched only when first asked for. The
 * static proxy calls the module and turns a null result into a NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VivRequestContext.ProfileSource via RequestResponseModule.createInformationProvider. Each
 * get() calls the module again.
 */
public final class ProfileSourceFactory implements Factory<VivRequestContext.ProfileSource> {
  private final RequestResponseModule module;

  private final Provider<BixbyHistory> historyProvider;

  /**
   * Never called by get() itself; only the Lazy built from it calls it, at most once per returned
   * ProfileSource.
   */
  private final Provider<QuickCommandDelegator> quickCommandDelegatorProvider;

  public ProfileSourceFactory(
      RequestResponseModule module,
      Provider<BixbyHistory> historyProvider,
      Provider<QuickCommandDelegator> quickCommandDelegatorProvider) {
    this.module = module;
    this.historyProvider = historyProvider;
    this.quickCommandDelegatorProvider = quickCommandDelegatorProvider;
  }

  public static ProfileSourceFactory create(
      RequestResponseModule module,
      Provider<BixbyHistory> historyProvider,
      Provider<QuickCommandDelegator> quickCommandDelegatorProvider) {
    return new ProfileSourceFactory(module, historyProvider, quickCommandDelegatorProvider);
  }

  /**
   * Proxies {@link
   * RequestResponseModule#createInformationProvider(BixbyHistory, Lazy)}.
   */
  public static VivRequestContext.ProfileSource proxyCreateInformationProvider(
      RequestResponseModule instance,
      BixbyHistory history,
      Lazy<QuickCommandDelegator> quickCommandDelegator) {
    // The Lazy is passed through unopened, so creating the ProfileSource fetches no delegator
    // unless the module calls get() on it.
    return Preconditions.checkNotNull(
        instance.createInformationProvider(history, quickCommandDelegator),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VivRequestContext.ProfileSource get() {
    // A fresh Lazy per get() means each ProfileSource caches its own delegator; two ProfileSources
    // from two get() calls each trigger their own provider call.
    return proxyCreateInformationProvider(
        module, historyProvider.get(), DoubleCheck.lazy(quickCommandDelegatorProvider));
  }
}
