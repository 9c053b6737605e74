/*
 * Builds the QuickCommandDelegator through ServiceModule.createQuickCommandDelegator. The
 * constructor only stores eleven providers. get() resolves ten of them immediately, in parameter
 * order, and wraps the SummaryReporter provider in a new DoubleCheck Lazy, so no reporter is
 * created until the delegator first asks for one. A null from the module surfaces as
 * NullPointerException. EngineFactory takes the delegator produced here only through a Lazy.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tts.TtsManager;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncServiceFactory implements Factory<QuickCommandDelegator> {
  private final ServiceModule module;

  private final Provider<Context> context;

  private final Provider<ExtendedVoiceServiceController> preferences;

  private final Provider<SessionClearer> sync;

  private final Provider<RequestSubmitter> config;

  private final Provider<SessionCoordinator> cache;

  private final Provider<RecognitionSession> summarizer;

  private final Provider<UiEventHandler> notifier;

  private final Provider<TtsManager> reader;

  /**
   * The one provider that get() does not resolve; it reaches the module as a Lazy.
   */
  private final Provider<SummaryReporter> summary;

  private final Provider<BixbyHistory> session;

  private final Provider<QuickCommandDecisionHandler> logger;

  /**
   * Calls no provider, so constructing the factory triggers no dependency creation.
   */
  public SyncServiceFactory(ServiceModule module, Provider<Context> context,
      Provider<ExtendedVoiceServiceController> preferences, Provider<SessionClearer> sync,
      Provider<RequestSubmitter> config, Provider<SessionCoordinator> cache,
      Provider<RecognitionSession> summarizer, Provider<UiEventHandler> notifier, Provider<TtsManager> reader,
      Provider<SummaryReporter> summary, Provider<BixbyHistory> session,
      Provider<QuickCommandDecisionHandler> logger) {
    this.module = module;
    this.context = context;
    this.preferences = preferences;
    this.sync = sync;
    this.config = config;
    this.cache = cache;
    this.summarizer = summarizer;
    this.notifier = notifier;
    this.reader = reader;
    this.summary = summary;
    this.session = session;
    this.logger = logger;
  }

  public static SyncServiceFactory create(ServiceModule module, Provider<Context> context,
      Provider<ExtendedVoiceServiceController> preferences, Provider<SessionClearer> sync,
      Provider<RequestSubmitter> config, Provider<SessionCoordinator> cache,
      Provider<RecognitionSession> summarizer, Provider<UiEventHandler> notifier, Provider<TtsManager> reader,
      Provider<SummaryReporter> summary, Provider<BixbyHistory> session,
      Provider<QuickCommandDecisionHandler> logger) {
    return new SyncServiceFactory(module, context, preferences, sync, config, cache, summarizer, notifier, reader, summary, session, logger);
  }

  /**
   * Takes resolved instances plus a Lazy reporter. The Lazy's get() memoizes the first
   * SummaryReporter for the delegator built from it.
   */
  public static QuickCommandDelegator provide(ServiceModule module, Context context,
      ExtendedVoiceServiceController preferences, SessionClearer sync, RequestSubmitter config,
      SessionCoordinator cache, RecognitionSession summarizer,
      UiEventHandler notifier, TtsManager reader, Lazy<SummaryReporter> summary,
      BixbyHistory session, QuickCommandDecisionHandler logger) {
    // Arguments reach the module in provide()'s order. A null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.createQuickCommandDelegator(context, preferences, sync, config, cache, summarizer, notifier, reader, summary, session, logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuickCommandDelegator get() {
    // Every call resolves the ten eager providers again, so unscoped dependencies are new
    // instances each time. It also creates a fresh Lazy, so delegators from different calls do not
    // share one reporter unless its provider is scoped.
    return provide(module, context.get(), preferences.get(), sync.get(), config.get(), cache.get(), summarizer.get(), notifier.get(), reader.get(), DoubleCheck.lazy(summary), session.get(), logger.get());
  }
}
