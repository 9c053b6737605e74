/*
 * Assembles the CloudRequestSender through RequestExecutorModule.createSummaryExecutor from seven
 * dependencies. Five are fetched from their providers on each get(): the response handler, request
 * creator, error listener, send listener and result callback. The SummaryReporter and
 * OnDeviceConnectionFactory go in as Lazy wrappers, so those two are only built when the executor
 * first calls get() on them. Each get() asks the module again and throws if it returns null.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.ondevice.OnDeviceConnectionFactory;
import com.samsung.android.bixby.agent.ondevice.OnDeviceErrorListener;
import com.samsung.android.bixby.agent.ondevice.OnDeviceResponseHandler;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.request.OnSendRequestListener;
import com.samsung.android.bixby.agent.request.ResultCallback;
import com.samsung.android.bixby.agent.summary.SummaryReporter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryServiceFactory implements Factory<CloudRequestSender> {
  private final RequestExecutorModule module;

  /**
   * This provider is only read through DoubleCheck.lazy, so no SummaryReporter is created while
   * the executor is being built.
   */
  private final Provider<SummaryReporter> summaryProvider;

  private final Provider<OnDeviceResponseHandler> stateProvider;

  private final Provider<BixbyRequestCreator> settingsProvider;

  /**
   * Also wrapped lazily in get(), deferring creation of the connection factory until first use.
   */
  private final Provider<OnDeviceConnectionFactory> eventProvider;

  private final Provider<OnDeviceErrorListener> storeProvider;

  private final Provider<OnSendRequestListener> cacheProvider;

  private final Provider<ResultCallback> configProvider;

  public SummaryServiceFactory(RequestExecutorModule module,
      Provider<SummaryReporter> summaryProvider,
      Provider<OnDeviceResponseHandler> stateProvider,
      Provider<BixbyRequestCreator> settingsProvider,
      Provider<OnDeviceConnectionFactory> eventProvider,
      Provider<OnDeviceErrorListener> storeProvider,
      Provider<OnSendRequestListener> cacheProvider,
      Provider<ResultCallback> configProvider) {
    this.module = module;
    this.summaryProvider = summaryProvider;
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
    this.eventProvider = eventProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CloudRequestSender get() {
    // Each get() makes new Lazy wrappers. A memoized SummaryReporter or connection factory is
    // therefore shared only within one executor, unless the underlying provider is itself scoped.
    return provideSummaryService(module, DoubleCheck.lazy(summaryProvider), stateProvider.get(), settingsProvider.get(), DoubleCheck.lazy(eventProvider), storeProvider.get(), cacheProvider.get(), configProvider.get());
  }

  public static SummaryServiceFactory create(RequestExecutorModule module,
      Provider<SummaryReporter> summaryProvider,
      Provider<OnDeviceResponseHandler> stateProvider,
      Provider<BixbyRequestCreator> settingsProvider,
      Provider<OnDeviceConnectionFactory> eventProvider,
      Provider<OnDeviceErrorListener> storeProvider,
      Provider<OnSendRequestListener> cacheProvider,
      Provider<ResultCallback> configProvider) {
    return new SummaryServiceFactory(module, summaryProvider, stateProvider, settingsProvider, eventProvider, storeProvider, cacheProvider, configProvider);
  }

  /**
   * Forwards its arguments one for one to createSummaryExecutor in the same order, so both
   * parameter lists must stay aligned when either changes.
   */
  public static CloudRequestSender provideSummaryService(RequestExecutorModule module,
      Lazy<SummaryReporter> summaryProvider, OnDeviceResponseHandler state,
      BixbyRequestCreator settings, Lazy<OnDeviceConnectionFactory> event,
      OnDeviceErrorListener store, OnSendRequestListener cache, ResultCallback config) {
    // A null executor from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createSummaryExecutor(summaryProvider, state, settings, event, store, cache, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
