/*
 * Supplies RequestSender by passing a voice service controller, a request creator, a
 * SwitchableSupplier and a ThreadPoolManager to CoreServiceModule2.createExternalActorHost. get()
 * resolves the four providers in that order on every call and hands the values to the static
 * provideSession. That method throws NullPointerException if the module returns null.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.RequestSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionFactory implements Factory<RequestSender> {
  private final CoreServiceModule2 module;

  private final Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider;

  private final Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

  private final Provider<SwitchableSupplier> switchableSupplierProvider;

  private final Provider<ThreadPoolManager> threadPoolManagerProvider;

  public SessionFactory(CoreServiceModule2 module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider, Provider<SwitchableSupplier> switchableSupplierProvider,
      Provider<ThreadPoolManager> threadPoolManagerProvider) {
    this.module = module;
    this.voiceServiceControllerProvider = voiceServiceControllerProvider;
    this.bixbyRequestCreatorProvider = bixbyRequestCreatorProvider;
    this.switchableSupplierProvider = switchableSupplierProvider;
    this.threadPoolManagerProvider = threadPoolManagerProvider;
  }

  public static SessionFactory create(CoreServiceModule2 module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider, Provider<SwitchableSupplier> switchableSupplierProvider,
      Provider<ThreadPoolManager> threadPoolManagerProvider) {
    return new SessionFactory(module, voiceServiceControllerProvider, bixbyRequestCreatorProvider, switchableSupplierProvider, threadPoolManagerProvider);
  }

  /**
   * Static entry point that takes already-resolved values, so the same null check applies whether
   * the values come through get() or are passed in directly.
   */
  public static RequestSender provideSession(CoreServiceModule2 module,
      ExtendedVoiceServiceController voiceServiceController, BixbyRequestCreator bixbyRequestCreator,
      SwitchableSupplier switchableSupplier, ThreadPoolManager threadPoolManager) {
    return Preconditions.checkNotNull(module.createExternalActorHost(voiceServiceController, bixbyRequestCreator, switchableSupplier, threadPoolManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RequestSender get() {
    // No value is cached: two get() calls ask each provider twice and call createExternalActorHost
    // twice. Any reuse of the ThreadPoolManager or the supplier depends on what those providers
    // return.
    return provideSession(module, voiceServiceControllerProvider.get(), bixbyRequestCreatorProvider.get(), switchableSupplierProvider.get(), threadPoolManagerProvider.get());
  }
}
