/*
 * Builds a SubmissionDelegator from seven inputs: six fetched at once from their providers and the
 * SummaryReporter wrapped in a Lazy. get() passes them with the ServiceModule to the static proxy,
 * which calls createSubmissionDelegator and turns a null result into a NullPointerException. Two
 * inputs match types supplied by other factories here: TimeoutRequestSubmitter by
 * TimeoutRequestSubmitterFactory and SessionCoordinator by SessionCoordinatorFactory. If those
 * factories back the providers, one get() builds both.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.SubmissionDelegator;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.request.TimeoutRequestSubmitter;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmissionDelegatorFactory implements Factory<SubmissionDelegator> {
  /**
   * Reused across get() calls; only createSubmissionDelegator is invoked on it.
   */
  private final ServiceModule module;

  private final Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider;

  private final Provider<RequestSubmitter> requestSubmitterProvider;

  private final Provider<TimeoutRequestSubmitter> timeoutRequestSubmitterProvider;

  /**
   * Taken eagerly here, while ProfileSourceFactory takes the same type lazily, so each get() on
   * this factory asks for a delegator before the module runs.
   */
  private final Provider<QuickCommandDelegator> quickCommandDelegatorProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<SessionCoordinator> sessionCoordinatorProvider;

  /**
   * Only wrapped during get(); the reporter is fetched when the built delegator first calls get()
   * on its Lazy, and never if it does not.
   */
  private final Provider<SummaryReporter> summaryReporterProvider;

  /**
   * All eight references are stored as given; none is null-checked until get() uses it.
   */
  public SubmissionDelegatorFactory(
      ServiceModule module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<TimeoutRequestSubmitter> timeoutRequestSubmitterProvider,
      Provider<QuickCommandDelegator> quickCommandDelegatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SessionCoordinator> sessionCoordinatorProvider,
      Provider<SummaryReporter> summaryReporterProvider) {
    this.module = module;
    this.voiceServiceControllerProvider = voiceServiceControllerProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.timeoutRequestSubmitterProvider = timeoutRequestSubmitterProvider;
    this.quickCommandDelegatorProvider = quickCommandDelegatorProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.sessionCoordinatorProvider = sessionCoordinatorProvider;
    this.summaryReporterProvider = summaryReporterProvider;
  }

  /**
   * Same as calling the constructor; each call yields an independent factory.
   */
  public static SubmissionDelegatorFactory create(
      ServiceModule module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<TimeoutRequestSubmitter> timeoutRequestSubmitterProvider,
      Provider<QuickCommandDelegator> quickCommandDelegatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SessionCoordinator> sessionCoordinatorProvider,
      Provider<SummaryReporter> summaryReporterProvider) {
    return new SubmissionDelegatorFactory(
        module,
        voiceServiceControllerProvider,
        requestSubmitterProvider,
        timeoutRequestSubmitterProvider,
        quickCommandDelegatorProvider,
        authenticationManagerProvider,
        sessionCoordinatorProvider,
        summaryReporterProvider);
  }

  /**
   * Proxies {@link ServiceModule#createSubmissionDelegator(ExtendedVoiceServiceController,
   * RequestSubmitter, TimeoutRequestSubmitter, QuickCommandDelegator, AuthenticationManager,
   * SessionCoordinator, Lazy)}.
   */
  public static SubmissionDelegator proxyCreateSubmissionDelegator(
      ServiceModule instance,
      ExtendedVoiceServiceController voiceServiceController,
      RequestSubmitter requestSubmitter,
      TimeoutRequestSubmitter timeoutRequestSubmitter,
      QuickCommandDelegator quickCommandDelegator,
      AuthenticationManager authenticationManager,
      SessionCoordinator sessionCoordinator,
      Lazy<SummaryReporter> summaryReporter) {
    // The Lazy is passed unopened, so building the delegator does not by itself fetch the reporter
    // unless the module calls get() on it; a null result raises a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.createSubmissionDelegator(
            voiceServiceController,
            requestSubmitter,
            timeoutRequestSubmitter,
            quickCommandDelegator,
            authenticationManager,
            sessionCoordinator,
            summaryReporter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubmissionDelegator get() {
    // The six eager providers run left to right; if, for example, the session-coordinator provider
    // throws, no Lazy is made and the module is never called. Each get() makes a new Lazy, so
    // delegators from separate calls cache separate reporters.
    return proxyCreateSubmissionDelegator(
        module,
        voiceServiceControllerProvider.get(),
        requestSubmitterProvider.get(),
        timeoutRequestSubmitterProvider.get(),
        quickCommandDelegatorProvider.get(),
        authenticationManagerProvider.get(),
        sessionCoordinatorProvider.get(),
        DoubleCheck.lazy(summaryReporterProvider));
  }
}
