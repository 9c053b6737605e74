/*
 * Wraps a Handler in a CallbackDispatcher for Dagger. Each get() fetches a Handler from its
 * provider and passes it to CoreServiceModule2.createHandlerWrapper, which builds a new dispatcher
 * around it, so two get() calls give two dispatchers.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.os.Handler;

import com.samsung.android.bixby.agent.callback.CallbackDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandlerBridgeFactory implements Factory<CallbackDispatcher> {
  private final CoreServiceModule2 module;

  private final Provider<Handler> handlerProvider;

  public HandlerBridgeFactory(CoreServiceModule2 module, Provider<Handler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public CallbackDispatcher get() {
    return provideHandlerBridge(module, handlerProvider.get());
  }

  public static HandlerBridgeFactory create(CoreServiceModule2 module,
      Provider<Handler> handlerProvider) {
    return new HandlerBridgeFactory(module, handlerProvider);
  }

  public static CallbackDispatcher provideHandlerBridge(CoreServiceModule2 module,
      Handler delegate) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createHandlerWrapper(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
