/*
 * Supplies a TrackerLifeCycleObserver, which the module builds from a Context, a RequestSubmitter
 * and a BixbyHistory. Each of these is resolved from its own provider when get() runs.
 * TrackerLifeCycleObserver is also the type that the tracking-service factory in this package
 * takes through a provider and returns as its ITrackingService. The static provide method accepts
 * values that are already resolved, and it null-checks the module's result.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.TrackerLifeCycleObserver;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideTrackerLifeCycleObserverFactory implements Factory<TrackerLifeCycleObserver> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<Context> contextProvider;

  public final Provider<RequestSubmitter> requestSubmitterProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public CoreServiceLifeCycleObserverModule_ProvideTrackerLifeCycleObserverFactory(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider, Provider<RequestSubmitter> requestSubmitterProvider, Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  @Override
  public TrackerLifeCycleObserver get() {
    // Dependencies are resolved in argument order, Context first and BixbyHistory last, before the
    // module method is invoked; an exception from any provider prevents the observer from being
    // built.
    return provideTrackerLifeCycleObserver(module, contextProvider.get(), requestSubmitterProvider.get(), bixbyHistoryProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvideTrackerLifeCycleObserverFactory create(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider, Provider<RequestSubmitter> requestSubmitterProvider, Provider<BixbyHistory> bixbyHistoryProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideTrackerLifeCycleObserverFactory(module, contextProvider, requestSubmitterProvider, bixbyHistoryProvider);
  }

  public static TrackerLifeCycleObserver provideTrackerLifeCycleObserver(
      CoreServiceLifeCycleObserverModule instance, Context context,
      RequestSubmitter requestSubmitter, BixbyHistory bixbyHistory) {
    // If the module returns null, this throws a NullPointerException with the given message; the
    // three inputs themselves are not checked here.
    return Preconditions.checkNotNull(instance.provideTrackerLifeCycleObserver(context, requestSubmitter, bixbyHistory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
