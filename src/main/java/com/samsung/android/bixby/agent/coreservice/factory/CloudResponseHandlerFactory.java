/*
 * Builds a CloudResponseHandler from a response dispatcher and a response callback. get() fetches
 * both from their providers and passes them with the stored module to the static proxy, which
 * turns a null result into a NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.ondevice.CloudResponseHandler;
import com.samsung.android.bixby.agent.ondevice.ResponseCallback;
import com.samsung.android.bixby.agent.viv.stream.ResponseDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CloudResponseHandler via RequestExecutorModule.createRequestExecutor.
 * CloudRequestSenderFactory takes a Provider<CloudResponseHandler> as one of its inputs.
 */
public final class CloudResponseHandlerFactory implements Factory<CloudResponseHandler> {
  /**
   * Held for the factory's life and reused by each get().
   */
  private final RequestExecutorModule module;

  private final Provider<ResponseDispatcher> responseDispatcherProvider;

  private final Provider<ResponseCallback> responseCallbackProvider;

  /**
   * No argument is checked here; a null provider fails only in get().
   */
  public CloudResponseHandlerFactory(
      RequestExecutorModule module,
      Provider<ResponseDispatcher> responseDispatcherProvider,
      Provider<ResponseCallback> responseCallbackProvider) {
    this.module = module;
    this.responseDispatcherProvider = responseDispatcherProvider;
    this.responseCallbackProvider = responseCallbackProvider;
  }

  public static CloudResponseHandlerFactory create(
      RequestExecutorModule module,
      Provider<ResponseDispatcher> responseDispatcherProvider,
      Provider<ResponseCallback> responseCallbackProvider) {
    return new CloudResponseHandlerFactory(module, responseDispatcherProvider, responseCallbackProvider);
  }

  /**
   * Proxies {@link RequestExecutorModule#createRequestExecutor(ResponseDispatcher,
   * ResponseCallback)}.
   */
  public static CloudResponseHandler proxyCreateRequestExecutor(
      RequestExecutorModule instance, ResponseDispatcher responseDispatcher, ResponseCallback responseCallback) {
    // The returned handler goes to the caller unchanged; nothing is cached, so two calls yield
    // whatever two module calls return.
    return Preconditions.checkNotNull(
        instance.createRequestExecutor(responseDispatcher, responseCallback),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CloudResponseHandler get() {
    // The dispatcher provider is called before the callback provider; if it throws, the callback
    // provider is never reached.
    return proxyCreateRequestExecutor(module, responseDispatcherProvider.get(), responseCallbackProvider.get());
  }
}
