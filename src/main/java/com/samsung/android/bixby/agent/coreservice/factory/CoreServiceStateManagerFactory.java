/*
 * Supplies CoreServiceStateManager from CoreServiceModule2.createCoreSession, feeding it the voice
 * service controller and the SpeechRecognizerImpl resolved from their providers. get() reads both
 * providers on every call and passes the values through the static provideCoreServiceStateManager,
 * which rejects a null result.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceStateManagerFactory implements Factory<CoreServiceStateManager> {
  private final CoreServiceModule2 module;

  private final Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider;

  /**
   * Typed to the concrete SpeechRecognizerImpl rather than an interface, so whatever provider is
   * passed in must produce that class.
   */
  private final Provider<SpeechRecognizerImpl> speechRecognizerProvider;

  public CoreServiceStateManagerFactory(CoreServiceModule2 module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<SpeechRecognizerImpl> speechRecognizerProvider) {
    this.module = module;
    this.voiceServiceControllerProvider = voiceServiceControllerProvider;
    this.speechRecognizerProvider = speechRecognizerProvider;
  }

  public static CoreServiceStateManagerFactory create(CoreServiceModule2 module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<SpeechRecognizerImpl> speechRecognizerProvider) {
    return new CoreServiceStateManagerFactory(module, voiceServiceControllerProvider, speechRecognizerProvider);
  }

  public static CoreServiceStateManager provideCoreServiceStateManager(CoreServiceModule2 module,
      ExtendedVoiceServiceController voiceServiceController, SpeechRecognizerImpl speechRecognizer) {
    return Preconditions.checkNotNull(module.createCoreSession(voiceServiceController, speechRecognizer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoreServiceStateManager get() {
    // The controller provider is read before the recognizer provider. If either construction has
    // side effects, they happen in that order, and an exception from the first stops the second
    // from being built.
    return provideCoreServiceStateManager(module, voiceServiceControllerProvider.get(), speechRecognizerProvider.get());
  }
}
