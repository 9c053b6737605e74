/*
 * Builds a SubmissionDelegator on demand by taking one value from each of eight dependency
 * providers and passing them to the module's provideSubmissionDelegator method, with the Summary
 * passed as a lazy handle. The constructor or create only stores the module and the providers. get
 * resolves them and forwards to the static provideSubmissionDelegator, which rejects a null
 * result. Nothing is cached here, so each get call runs the module method again with freshly
 * resolved arguments.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.TimeoutResetRequestSubmitter;
import com.samsung.android.bixby.agent.coreservice.delegator.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.delegator.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.delegator.SubmissionDelegator;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.Summary;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideSubmissionDelegatorFactory
    implements Factory<SubmissionDelegator> {
  /**
   * The receiver for the provideSubmissionDelegator call; it is the only non-Provider input and is
   * passed through unchanged.
   */
  public final CoreServiceDelegatorModule module;

  public final Provider<ICoreServiceInternal> coreServiceProvider;

  public final Provider<RequestSubmitter> requestSubmitterProvider;

  public final Provider<TimeoutResetRequestSubmitter>
      timeoutResetRequestSubmitterProvider;

  public final Provider<AccountLinkDelegator> accountLinkDelegatorProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<TimerManager> timerManagerProvider;

  /**
   * Unlike the other providers, this one is not called inside get. It is handed to
   * DoubleCheck.lazy, so a Summary is requested only when the delegator first asks its Lazy for
   * one.
   */
  public final Provider<Summary> summaryProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  /**
   * Only stores references and calls no provider, so any failure to resolve a dependency shows up
   * in get, not here.
   */
  public CoreServiceDelegatorModule_ProvideSubmissionDelegatorFactory(
      CoreServiceDelegatorModule module,
      Provider<ICoreServiceInternal> coreServiceProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<TimeoutResetRequestSubmitter> timeoutResetRequestSubmitterProvider,
      Provider<AccountLinkDelegator> accountLinkDelegatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<Summary> summaryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.coreServiceProvider = coreServiceProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.timeoutResetRequestSubmitterProvider = timeoutResetRequestSubmitterProvider;
    this.accountLinkDelegatorProvider = accountLinkDelegatorProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.summaryProvider = summaryProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are called in parameter order. If one
   * throws, the later ones are never asked and no delegator is built.
   */
  @Override
  public SubmissionDelegator get() {
    // Each call wraps summaryProvider in a new DoubleCheck Lazy, which computes its value at most
    // once under double-checked locking. The memoized Summary is therefore shared within one
    // delegator but not across delegators built by separate get calls.
    return provideSubmissionDelegator(
        module,
        coreServiceProvider.get(),
        requestSubmitterProvider.get(),
        timeoutResetRequestSubmitterProvider.get(),
        accountLinkDelegatorProvider.get(),
        authenticationManagerProvider.get(),
        timerManagerProvider.get(),
        DoubleCheck.lazy(summaryProvider),
        bixbyHistoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nine arguments in the same order and
   * adding no checks.
   */
  public static CoreServiceDelegatorModule_ProvideSubmissionDelegatorFactory create(
      CoreServiceDelegatorModule module,
      Provider<ICoreServiceInternal> coreServiceProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<TimeoutResetRequestSubmitter> timeoutResetRequestSubmitterProvider,
      Provider<AccountLinkDelegator> accountLinkDelegatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<Summary> summaryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    return new CoreServiceDelegatorModule_ProvideSubmissionDelegatorFactory(
        module,
        coreServiceProvider,
        requestSubmitterProvider,
        timeoutResetRequestSubmitterProvider,
        accountLinkDelegatorProvider,
        authenticationManagerProvider,
        timerManagerProvider,
        summaryProvider,
        bixbyHistoryProvider);
  }

  /**
   * Lets a caller that already holds resolved values build the delegator without a factory
   * instance. checkNotNull turns a null from the module into a NullPointerException carrying the
   * message below, so callers never receive null.
   */
  public static SubmissionDelegator provideSubmissionDelegator(
      CoreServiceDelegatorModule instance,
      ICoreServiceInternal coreService,
      RequestSubmitter requestSubmitter,
      TimeoutResetRequestSubmitter timeoutResetRequestSubmitter,
      AccountLinkDelegator accountLinkDelegator,
      AuthenticationManager authenticationManager,
      TimerManager timerManager,
      Lazy<Summary> summaryLazy,
      BixbyHistory bixbyHistory) {
    return Preconditions.checkNotNull(
        instance.provideSubmissionDelegator(
            coreService,
            requestSubmitter,
            timeoutResetRequestSubmitter,
            accountLinkDelegator,
            authenticationManager,
            timerManager,
            summaryLazy,
            bixbyHistory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
