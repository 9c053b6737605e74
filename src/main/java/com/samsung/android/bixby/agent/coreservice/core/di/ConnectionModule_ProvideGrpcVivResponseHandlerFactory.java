/*
 * Adapts the module's response-handler method to the dagger Factory interface. get() resolves the
 * TTS manager and platform handler from their providers on every call and passes them to the
 * module, which builds a new response handler each time. The static helper rejects a null result.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.connection.grpc.GrpcVivResponseHandler;
import com.samsung.android.bixby.agent.tts.TtsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideGrpcVivResponseHandlerFactory implements Factory<GrpcVivResponseHandler> {
  public final ConnectionModule module;

  public final Provider<TtsManager> ttsManagerProvider;

  public final Provider<PlatformResponseHandler> platformResponseHandlerProvider;

  public ConnectionModule_ProvideGrpcVivResponseHandlerFactory(ConnectionModule module,
      Provider<TtsManager> ttsManagerProvider,
      Provider<PlatformResponseHandler> platformResponseHandlerProvider) {
    this.module = module;
    this.ttsManagerProvider = ttsManagerProvider;
    this.platformResponseHandlerProvider = platformResponseHandlerProvider;
  }

  @Override
  public GrpcVivResponseHandler get() {
    // Both providers are called on every get(), so each handler binds to whatever TTS handler the
    // manager holds at that moment.
    return provideGrpcVivResponseHandler(module, ttsManagerProvider.get(), platformResponseHandlerProvider.get());
  }

  public static ConnectionModule_ProvideGrpcVivResponseHandlerFactory create(
      ConnectionModule module, Provider<TtsManager> ttsManagerProvider,
      Provider<PlatformResponseHandler> platformResponseHandlerProvider) {
    return new ConnectionModule_ProvideGrpcVivResponseHandlerFactory(module, ttsManagerProvider, platformResponseHandlerProvider);
  }

  public static GrpcVivResponseHandler provideGrpcVivResponseHandler(ConnectionModule instance,
      TtsManager ttsManager, PlatformResponseHandler platformResponseHandler) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGrpcVivResponseHandler(ttsManager, platformResponseHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
