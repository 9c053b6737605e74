/*
 * Builds a NoneActionResponseHandler from one voice-service controller. get() fetches the
 * controller and passes it with the stored RequestResponseModule to the static proxy, which
 * refuses a null result.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.platform.NoneActionResponseHandler;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NoneActionResponseHandler through RequestResponseModule.createRetryPolicy. The type provided
 * is NoneActionResponseHandler, whatever the method is named. Each get() calls the module again.
 */
public final class NoneActionResponseHandlerFactory implements Factory<NoneActionResponseHandler> {
  /**
   * Its createRetryPolicy method is the one call made on it.
   */
  private final RequestResponseModule module;

  private final Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider;

  /**
   * The provider is stored without a null check; a null one fails only when get() runs.
   */
  public NoneActionResponseHandlerFactory(
      RequestResponseModule module, Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider) {
    this.module = module;
    this.voiceServiceControllerProvider = voiceServiceControllerProvider;
  }

  public static NoneActionResponseHandlerFactory create(
      RequestResponseModule module, Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider) {
    return new NoneActionResponseHandlerFactory(module, voiceServiceControllerProvider);
  }

  /**
   * Proxies {@link RequestResponseModule#createRetryPolicy(ExtendedVoiceServiceController)}.
   */
  public static NoneActionResponseHandler proxyCreateRetryPolicy(
      RequestResponseModule instance, ExtendedVoiceServiceController voiceServiceController) {
    // A null from createRetryPolicy ends in a NullPointerException with the message below; any
    // exception the module throws passes through uncaught.
    return Preconditions.checkNotNull(
        instance.createRetryPolicy(voiceServiceController),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NoneActionResponseHandler get() {
    // The controller provider is called on every get(), so the handler receives whatever instance
    // that provider hands out at that moment.
    return proxyCreateRetryPolicy(module, voiceServiceControllerProvider.get());
  }
}
