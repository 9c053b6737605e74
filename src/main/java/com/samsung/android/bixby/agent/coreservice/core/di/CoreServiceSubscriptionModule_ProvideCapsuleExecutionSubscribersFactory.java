/*
 * Supplies CapsuleExecutionSubscribers by resolving an ICoreServiceInternal, a WvCommandRequester
 * and a BixbyHistory at once and a Summary lazily, then calling
 * CoreServiceSubscriptionModule.provideCapsuleExecutionSubscribers. That module method always
 * returns a newly constructed object, so the null check here cannot fail and every get() yields a
 * separate instance.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.subscription.CapsuleExecutionSubscribers;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceSubscriptionModule_ProvideCapsuleExecutionSubscribersFactory implements Factory<CapsuleExecutionSubscribers> {
  public final CoreServiceSubscriptionModule module;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<WvCommandRequester> wvCommandRequesterProvider;

  /**
   * This factory never calls this provider; get() only wraps it, so building a Summary waits for
   * the subscribers' first Lazy.get().
   */
  public final Provider<Summary> summaryProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  /**
   * The constructor stores references only; no provider is touched until get().
   */
  public CoreServiceSubscriptionModule_ProvideCapsuleExecutionSubscribersFactory(
      CoreServiceSubscriptionModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<WvCommandRequester> wvCommandRequesterProvider,
      Provider<Summary> summaryProvider, Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.wvCommandRequesterProvider = wvCommandRequesterProvider;
    this.summaryProvider = summaryProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  @Override
  public CapsuleExecutionSubscribers get() {
    // Providers are read left to right. The DoubleCheck wrapper is made fresh on each call, so
    // Summary is resolved at most once per CapsuleExecutionSubscribers instance, but it may be
    // resolved again for the next instance unless its provider is scoped.
    return provideCapsuleExecutionSubscribers(module, coreServiceInternalProvider.get(), wvCommandRequesterProvider.get(), DoubleCheck.lazy(summaryProvider), bixbyHistoryProvider.get());
  }

  public static CoreServiceSubscriptionModule_ProvideCapsuleExecutionSubscribersFactory create(
      CoreServiceSubscriptionModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<WvCommandRequester> wvCommandRequesterProvider,
      Provider<Summary> summaryProvider, Provider<BixbyHistory> bixbyHistoryProvider) {
    return new CoreServiceSubscriptionModule_ProvideCapsuleExecutionSubscribersFactory(module, coreServiceInternalProvider, wvCommandRequesterProvider, summaryProvider, bixbyHistoryProvider);
  }

  public static CapsuleExecutionSubscribers provideCapsuleExecutionSubscribers(
      CoreServiceSubscriptionModule instance, ICoreServiceInternal coreServiceInternal,
      WvCommandRequester wvCommandRequester, Lazy<Summary> summary, BixbyHistory bixbyHistory) {
    // This is the static path for callers that already hold the arguments, with the same null
    // check as get().
    return Preconditions.checkNotNull(instance.provideCapsuleExecutionSubscribers(coreServiceInternal, wvCommandRequester, summary, bixbyHistory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
