/*
 * Passes seven dependencies from their providers into RequestResponseModule.createStreamHandler
 * and returns the non-null result. The constructor and create only record the module and
 * providers, and all work happens in get(). It resolves six dependencies directly and wraps the
 * SummaryReporter provider in a memoizing Lazy before calling the static provide. provide itself
 * can be called with values already in hand.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.platform.NoneActionResponseHandler;
import com.samsung.android.bixby.agent.platform.DrivingModeDisplayHandler;
import com.samsung.android.bixby.agent.platform.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.SummaryReporter;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Assembles a PlatformResponseHandler through RequestResponseModule.createStreamHandler. Only
 * SummaryReporter is deferred. The other six dependencies exist before the handler does, so a
 * failure while constructing any of them comes out of get().
 */
public final class PlatformResponseHandlerFactory implements Factory<PlatformResponseHandler> {
  /**
   * The module whose createStreamHandler builds each handler; every get() uses this same instance.
   */
  private final RequestResponseModule module;

  private final Provider<ExtendedVoiceServiceController> controllerProvider;

  /**
   * Kept as a Provider and never called here; get() only wraps it, so the SummaryReporter is
   * created on first use of the Lazy, not when the handler is built.
   */
  private final Provider<SummaryReporter> summaryReporterProvider;

  private final Provider<BixbyHistory> historyProvider;

  private final Provider<RendererManager> rendererManagerProvider;

  private final Provider<DrivingModeDisplayHandler> drivingModeHandlerProvider;

  private final Provider<RequestSubmitter> requestSubmitterProvider;

  private final Provider<NoneActionResponseHandler> noneActionHandlerProvider;

  /**
   * Only stores references and calls no provider, so constructing the factory succeeds even if a
   * dependency could not yet be built.
   */
  public PlatformResponseHandlerFactory(RequestResponseModule module, Provider<ExtendedVoiceServiceController> controllerProvider,
      Provider<SummaryReporter> summaryReporterProvider, Provider<BixbyHistory> historyProvider,
      Provider<RendererManager> rendererManagerProvider, Provider<DrivingModeDisplayHandler> drivingModeHandlerProvider,
      Provider<RequestSubmitter> requestSubmitterProvider, Provider<NoneActionResponseHandler> noneActionHandlerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.summaryReporterProvider = summaryReporterProvider;
    this.historyProvider = historyProvider;
    this.rendererManagerProvider = rendererManagerProvider;
    this.drivingModeHandlerProvider = drivingModeHandlerProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.noneActionHandlerProvider = noneActionHandlerProvider;
  }

  public static PlatformResponseHandlerFactory create(RequestResponseModule module,
      Provider<ExtendedVoiceServiceController> controllerProvider, Provider<SummaryReporter> summaryReporterProvider,
      Provider<BixbyHistory> historyProvider, Provider<RendererManager> rendererManagerProvider,
      Provider<DrivingModeDisplayHandler> drivingModeHandlerProvider, Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<NoneActionResponseHandler> noneActionHandlerProvider) {
    return new PlatformResponseHandlerFactory(module, controllerProvider, summaryReporterProvider, historyProvider, rendererManagerProvider, drivingModeHandlerProvider, requestSubmitterProvider, noneActionHandlerProvider);
  }

  public static PlatformResponseHandler provide(RequestResponseModule instance,
      ExtendedVoiceServiceController controller, Lazy<SummaryReporter> summaryReporter,
      BixbyHistory history, RendererManager rendererManager,
      DrivingModeDisplayHandler drivingModeHandler, RequestSubmitter requestSubmitter,
      NoneActionResponseHandler noneActionHandler) {
    // A null from createStreamHandler becomes a NullPointerException with this message instead of
    // being handed to the consumer.
    return Preconditions.checkNotNull(instance.createStreamHandler(controller, summaryReporter, history, rendererManager, drivingModeHandler, requestSubmitter, noneActionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlatformResponseHandler get() {
    // Arguments evaluate left to right: controller first, then the Lazy wrapper (which calls
    // nothing), then history, renderer manager, driving-mode handler, request submitter and
    // none-action handler. An exception from any of these stops the rest and skips
    // createStreamHandler. A new Lazy is made on each get(), so each handler resolves
    // SummaryReporter on its own unless that binding is scoped.
    return provide(module, controllerProvider.get(), DoubleCheck.lazy(summaryReporterProvider), historyProvider.get(), rendererManagerProvider.get(), drivingModeHandlerProvider.get(), requestSubmitterProvider.get(), noneActionHandlerProvider.get());
  }
}
