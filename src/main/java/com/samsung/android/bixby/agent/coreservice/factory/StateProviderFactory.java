/*
 * Builds the OnDeviceResponseHandler through RequestExecutorModule.createResponseHandler from a
 * ResponseDispatcher and a ResponseCallback. Both are fetched eagerly from their providers on
 * every get(). The module's result is null-checked before it is returned. This handler type is one
 * of the inputs SummaryServiceFactory passes on when it builds the CloudRequestSender.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.ondevice.OnDeviceResponseHandler;
import com.samsung.android.bixby.agent.ondevice.ResponseCallback;
import com.samsung.android.bixby.agent.viv.stream.ResponseDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateProviderFactory implements Factory<OnDeviceResponseHandler> {
  private final RequestExecutorModule module;

  private final Provider<ResponseDispatcher> sessionProvider;

  private final Provider<ResponseCallback> sourceProvider;

  public StateProviderFactory(RequestExecutorModule module,
      Provider<ResponseDispatcher> sessionProvider, Provider<ResponseCallback> sourceProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public OnDeviceResponseHandler get() {
    // Java evaluates arguments left to right, so the dispatcher is obtained before the callback;
    // any side effects of creating them happen in that order.
    return provideState(module, sessionProvider.get(), sourceProvider.get());
  }

  public static StateProviderFactory create(RequestExecutorModule module,
      Provider<ResponseDispatcher> sessionProvider, Provider<ResponseCallback> sourceProvider) {
    return new StateProviderFactory(module, sessionProvider, sourceProvider);
  }

  public static OnDeviceResponseHandler provideState(RequestExecutorModule module,
      ResponseDispatcher session, ResponseCallback source) {
    // A null handler from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createResponseHandler(session, source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
