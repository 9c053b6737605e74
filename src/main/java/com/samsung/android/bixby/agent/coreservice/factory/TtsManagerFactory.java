/*
 * Builds a TtsManager from seven inputs: the voice-service controller, a map from state listeners
 * to handlers, a map from AgentListener to Handler, a TtsEngine, the SummaryReporter wrapped in a
 * Lazy, the history and an AbstractTtsEvent.EnabledProvider. get() fetches all but the reporter at
 * once and hands them with the ServiceModule to the static proxy, which calls createTtsManager and
 * rejects a null result. OnSendRequestListenerFactory takes a TtsManager as an input.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tts.AbstractTtsEvent;
import com.samsung.android.bixby.agent.tts.TtsEngine;
import com.samsung.android.bixby.agent.tts.TtsManager;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class TtsManagerFactory implements Factory<TtsManager> {
  private final ServiceModule module;

  private final Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider;

  /**
   * Pairs each state listener with a Handler; fetched anew on every get().
   */
  private final Provider<Map<BixbyStateListener, Handler>> stateListenerMapProvider;

  private final Provider<Map<AgentListener, Handler>> handlerMapProvider;

  private final Provider<TtsEngine> ttsEngineProvider;

  /**
   * Deferred here as in SubmissionDelegatorFactory, so unless a module method opens the Lazy,
   * building a TtsManager or a SubmissionDelegator fetches no reporter.
   */
  private final Provider<SummaryReporter> summaryReporterProvider;

  private final Provider<BixbyHistory> historyProvider;

  private final Provider<AbstractTtsEvent.EnabledProvider> ttsEnabledProvider;

  /**
   * Stores all eight references unchecked; a null provider fails only in get().
   */
  public TtsManagerFactory(
      ServiceModule module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<Map<BixbyStateListener, Handler>> stateListenerMapProvider,
      Provider<Map<AgentListener, Handler>> handlerMapProvider,
      Provider<TtsEngine> ttsEngineProvider,
      Provider<SummaryReporter> summaryReporterProvider,
      Provider<BixbyHistory> historyProvider,
      Provider<AbstractTtsEvent.EnabledProvider> ttsEnabledProvider) {
    this.module = module;
    this.voiceServiceControllerProvider = voiceServiceControllerProvider;
    this.stateListenerMapProvider = stateListenerMapProvider;
    this.handlerMapProvider = handlerMapProvider;
    this.ttsEngineProvider = ttsEngineProvider;
    this.summaryReporterProvider = summaryReporterProvider;
    this.historyProvider = historyProvider;
    this.ttsEnabledProvider = ttsEnabledProvider;
  }

  public static TtsManagerFactory create(
      ServiceModule module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<Map<BixbyStateListener, Handler>> stateListenerMapProvider,
      Provider<Map<AgentListener, Handler>> handlerMapProvider,
      Provider<TtsEngine> ttsEngineProvider,
      Provider<SummaryReporter> summaryReporterProvider,
      Provider<BixbyHistory> historyProvider,
      Provider<AbstractTtsEvent.EnabledProvider> ttsEnabledProvider) {
    return new TtsManagerFactory(
        module,
        voiceServiceControllerProvider,
        stateListenerMapProvider,
        handlerMapProvider,
        ttsEngineProvider,
        summaryReporterProvider,
        historyProvider,
        ttsEnabledProvider);
  }

  /**
   * Proxies {@link ServiceModule#createTtsManager(ExtendedVoiceServiceController, Map, Map,
   * TtsEngine, Lazy, BixbyHistory, AbstractTtsEvent.EnabledProvider)}.
   */
  public static TtsManager proxyCreateTtsManager(
      ServiceModule instance,
      ExtendedVoiceServiceController voiceServiceController,
      Map<BixbyStateListener, Handler> stateListenerMap,
      Map<AgentListener, Handler> handlerMap,
      TtsEngine ttsEngine,
      Lazy<SummaryReporter> summaryReporter,
      BixbyHistory history,
      AbstractTtsEvent.EnabledProvider enabledProvider) {
    // The Lazy reaches the module unopened; a null return becomes a NullPointerException with the
    // message below, and module exceptions propagate.
    return Preconditions.checkNotNull(
        instance.createTtsManager(
            voiceServiceController, stateListenerMap, handlerMap, ttsEngine, summaryReporter, history, enabledProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TtsManager get() {
    // Evaluation is left to right: the controller, both maps and the engine are fetched, then a
    // new Lazy is made, then the history and the enabled provider are fetched. If the engine
    // provider throws, no Lazy is created and the last two providers are never called.
    return proxyCreateTtsManager(
        module,
        voiceServiceControllerProvider.get(),
        stateListenerMapProvider.get(),
        handlerMapProvider.get(),
        ttsEngineProvider.get(),
        DoubleCheck.lazy(summaryReporterProvider),
        historyProvider.get(),
        ttsEnabledProvider.get());
  }
}
