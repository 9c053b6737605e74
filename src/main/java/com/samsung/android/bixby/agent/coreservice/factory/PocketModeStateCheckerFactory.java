/*
 * Supplies PocketModeStateChecker through ServiceModule.createPocketModeStateChecker, which
 * constructs a checker from the context and the voice service controller. get() resolves both
 * inputs from their providers and passes them through the static providePocketModeStateChecker.
 * That method throws NullPointerException on a null result, which the module's constructor call
 * cannot produce.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.conversation.PocketModeStateChecker;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PocketModeStateCheckerFactory implements Factory<PocketModeStateChecker> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider;

  public PocketModeStateCheckerFactory(ServiceModule module, Provider<Context> contextProvider,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.voiceServiceControllerProvider = voiceServiceControllerProvider;
  }

  public static PocketModeStateCheckerFactory create(ServiceModule module, Provider<Context> contextProvider,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider) {
    return new PocketModeStateCheckerFactory(module, contextProvider, voiceServiceControllerProvider);
  }

  public static PocketModeStateChecker providePocketModeStateChecker(ServiceModule module, Context context,
      ExtendedVoiceServiceController voiceServiceController) {
    return Preconditions.checkNotNull(module.createPocketModeStateChecker(context, voiceServiceController), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PocketModeStateChecker get() {
    // The module method uses new, so each call here yields a distinct checker, even when both
    // providers return the same context and controller.
    return providePocketModeStateChecker(module, contextProvider.get(), voiceServiceControllerProvider.get());
  }
}
