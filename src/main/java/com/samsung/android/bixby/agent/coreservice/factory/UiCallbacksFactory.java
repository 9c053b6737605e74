package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.lifecycle.ReadyListener;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler.UiCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces UiCallbacks from CoreServiceModule.asReadyNotifierListener, which receives the ReadyListener.
 */
public final class UiCallbacksFactory implements Factory<UiCallbacks> {
  private final CoreServiceModule module;

  private final Provider<ReadyListener> readyListenerProvider;

  public UiCallbacksFactory(CoreServiceModule module, Provider<ReadyListener> readyListenerProvider) {
    this.module = module;
    this.readyListenerProvider = readyListenerProvider;
  }

  public static UiCallbacksFactory create(CoreServiceModule module, Provider<ReadyListener> readyListenerProvider) {
    return new UiCallbacksFactory(module, readyListenerProvider);
  }

  public static UiCallbacks provide(CoreServiceModule instance, ReadyListener readyListener) {
    return Preconditions.checkNotNull(instance.asReadyNotifierListener(readyListener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UiCallbacks get() {
    // The ReadyListener is resolved on every get(), so two calls may get different listeners
    // unless its binding is scoped. A null from asReadyNotifierListener throws NullPointerException.
    return provide(module, readyListenerProvider.get());
  }
}
