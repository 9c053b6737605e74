/*
 * Builds a TrackerManager from a Context, a RequestSubmitter and the history, fetched in that
 * order on each get(). They are handed with the CoreServiceModule to the static proxy, which calls
 * createTrackerManager and raises a NullPointerException on a null result.
 * SubmissionDelegatorFactory also takes a RequestSubmitter; whether the two share one depends on
 * the providers each receives.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.TrackerManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.request.RequestSubmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerManagerFactory implements Factory<TrackerManager> {
  /**
   * Held for the factory's life; only createTrackerManager is called on it.
   */
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestSubmitter> requestSubmitterProvider;

  private final Provider<BixbyHistory> historyProvider;

  public TrackerManagerFactory(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<BixbyHistory> historyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.historyProvider = historyProvider;
  }

  public static TrackerManagerFactory create(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<BixbyHistory> historyProvider) {
    return new TrackerManagerFactory(module, contextProvider, requestSubmitterProvider, historyProvider);
  }

  /**
   * Proxies {@link CoreServiceModule#createTrackerManager(Context, RequestSubmitter, BixbyHistory)}.
   */
  public static TrackerManager proxyCreateTrackerManager(
      CoreServiceModule instance, Context context, RequestSubmitter requestSubmitter, BixbyHistory history) {
    // Arguments go through untouched; exceptions from the module are not caught.
    return Preconditions.checkNotNull(
        instance.createTrackerManager(context, requestSubmitter, history),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackerManager get() {
    // If requestSubmitterProvider throws, the history provider is skipped and no TrackerManager is
    // built.
    return proxyCreateTrackerManager(
        module, contextProvider.get(), requestSubmitterProvider.get(), historyProvider.get());
  }
}
