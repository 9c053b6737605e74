/*
 * Hands an ExtendedVoiceServiceController, a deferred SummaryReporter and a BixbyHistory to
 * RequestResponseModule.createCancelListener and returns the ResultCallback it builds. get()
 * resolves the controller and history immediately and wraps the reporter provider in
 * DoubleCheck.lazy. It then goes through the static provide, which refuses a null result.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.request.ResultCallback;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.SummaryReporter;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds a ResultCallback through RequestResponseModule.createCancelListener on every get(). The factory
 * keeps no instance, so whether callers share one depends on how ResultCallback is bound.
 */
public final class ResultCallbackFactory implements Factory<ResultCallback> {
  private final RequestResponseModule module;

  private final Provider<ExtendedVoiceServiceController> controllerProvider;

  private final Provider<SummaryReporter> summaryReporterProvider;

  private final Provider<BixbyHistory> historyProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get().
   */
  public ResultCallbackFactory(RequestResponseModule module, Provider<ExtendedVoiceServiceController> controllerProvider,
      Provider<SummaryReporter> summaryReporterProvider, Provider<BixbyHistory> historyProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.summaryReporterProvider = summaryReporterProvider;
    this.historyProvider = historyProvider;
  }

  public static ResultCallbackFactory create(RequestResponseModule module,
      Provider<ExtendedVoiceServiceController> controllerProvider, Provider<SummaryReporter> summaryReporterProvider,
      Provider<BixbyHistory> historyProvider) {
    return new ResultCallbackFactory(module, controllerProvider, summaryReporterProvider, historyProvider);
  }

  public static ResultCallback provide(RequestResponseModule instance,
      ExtendedVoiceServiceController controller, Lazy<SummaryReporter> summaryReporter,
      BixbyHistory history) {
    // If createCancelListener returns null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.createCancelListener(controller, summaryReporter, history), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResultCallback get() {
    // The controller is fetched before the reporter wrapper and history, so a failure there
    // prevents history from being requested. The SummaryReporter is built at most once per
    // callback, the first time get() is called on the Lazy.
    return provide(module, controllerProvider.get(), DoubleCheck.lazy(summaryReporterProvider), historyProvider.get());
  }
}
