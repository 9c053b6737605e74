/*
 * Builds an OnSendRequestListener from six collaborators: the voice-service controller, history,
 * progress listener, state manager, recognition session and TTS manager. get() calls each provider
 * in that order and passes the results with the RequestResponseModule to the static proxy, which
 * rejects a null listener. The TtsManager input has the type that TtsManagerFactory supplies, and
 * that factory fetches its own controller, maps, engine and history on each get().
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.request.OnSendRequestListener;
import com.samsung.android.bixby.agent.tts.TtsManager;
import com.samsung.android.bixby.agent.api.ProgressListener;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OnSendRequestListener via RequestResponseModule.createProcessor with all six dependencies
 * eager. Nothing is cached here, so whether consumers share one listener depends on how the
 * provider handed to them is scoped.
 */
public final class OnSendRequestListenerFactory implements Factory<OnSendRequestListener> {
  /**
   * Only its createProcessor is called, once per get().
   */
  private final RequestResponseModule module;

  private final Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider;

  private final Provider<BixbyHistory> historyProvider;

  private final Provider<ProgressListener> progressListenerProvider;

  private final Provider<CoreServiceStateManager> stateManagerProvider;

  private final Provider<RecognitionSession> recognitionSessionProvider;

  /**
   * Called at the end of every get(); if TtsManagerFactory backs it, this builds a full TtsManager
   * each time unless the provider is scoped.
   */
  private final Provider<TtsManager> ttsManagerProvider;

  /**
   * Providers are stored without a null check, so a missing one shows up only as a failure inside
   * get().
   */
  public OnSendRequestListenerFactory(
      RequestResponseModule module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<BixbyHistory> historyProvider,
      Provider<ProgressListener> progressListenerProvider,
      Provider<CoreServiceStateManager> stateManagerProvider,
      Provider<RecognitionSession> recognitionSessionProvider,
      Provider<TtsManager> ttsManagerProvider) {
    this.module = module;
    this.voiceServiceControllerProvider = voiceServiceControllerProvider;
    this.historyProvider = historyProvider;
    this.progressListenerProvider = progressListenerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.recognitionSessionProvider = recognitionSessionProvider;
    this.ttsManagerProvider = ttsManagerProvider;
  }

  /**
   * Same as the constructor; nothing is validated or cached.
   */
  public static OnSendRequestListenerFactory create(
      RequestResponseModule module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<BixbyHistory> historyProvider,
      Provider<ProgressListener> progressListenerProvider,
      Provider<CoreServiceStateManager> stateManagerProvider,
      Provider<RecognitionSession> recognitionSessionProvider,
      Provider<TtsManager> ttsManagerProvider) {
    return new OnSendRequestListenerFactory(
        module,
        voiceServiceControllerProvider,
        historyProvider,
        progressListenerProvider,
        stateManagerProvider,
        recognitionSessionProvider,
        ttsManagerProvider);
  }

  /**
   * Proxies {@link RequestResponseModule#createProcessor(ExtendedVoiceServiceController, BixbyHistory,
   * ProgressListener, CoreServiceStateManager, RecognitionSession, TtsManager)}.
   */
  public static OnSendRequestListener proxyCreateProcessor(
      RequestResponseModule instance,
      ExtendedVoiceServiceController voiceServiceController,
      BixbyHistory history,
      ProgressListener progressListener,
      CoreServiceStateManager stateManager,
      RecognitionSession recognitionSession,
      TtsManager ttsManager) {
    // A null from createProcessor becomes a NullPointerException with the message below;
    // exceptions from the module are not caught.
    return Preconditions.checkNotNull(
        instance.createProcessor(
            voiceServiceController, history, progressListener, stateManager, recognitionSession, ttsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OnSendRequestListener get() {
    // Six provider calls happen before the module is reached; if the fourth, the state-manager
    // provider, throws, the session and TTS providers are skipped and no listener is built.
    return proxyCreateProcessor(
        module,
        voiceServiceControllerProvider.get(),
        historyProvider.get(),
        progressListenerProvider.get(),
        stateManagerProvider.get(),
        recognitionSessionProvider.get(),
        ttsManagerProvider.get());
  }
}
