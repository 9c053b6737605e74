/*
 * Builds a CloudRequestSender from eight inputs. get() asks seven providers for a value at once,
 * wraps the CloudService provider in a Lazy, and passes all eight, in the module method's
 * parameter order, to the static proxy, which null-checks the result. Its CloudResponseHandler and
 * OnSendRequestListener inputs have the types that CloudResponseHandlerFactory and
 * OnSendRequestListenerFactory supply. If those factories back the providers, a get() here builds
 * them as well. The proxy can also be called directly with ready values, which bypasses the
 * providers.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.NlEpdManager;
import com.samsung.android.bixby.agent.ondevice.CloudResponseHandler;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.request.OnSendRequestListener;
import com.samsung.android.bixby.agent.request.ResultCallback;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CloudRequestSender through RequestExecutorModule.createOnDeviceExecutor. The type provided
 * is CloudRequestSender, whatever the method is named. Of its eight dependencies, only
 * CloudService is deferred.
 */
public final class CloudRequestSenderFactory implements Factory<CloudRequestSender> {
  /**
   * Only invoked inside the proxy, once per get().
   */
  private final RequestExecutorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CloudResponseHandler> cloudResponseHandlerProvider;

  private final Provider<BixbyRequestCreator> requestCreatorProvider;

  /**
   * Not called during get(); it is only wrapped, so CloudService is first requested when the built
   * sender calls get() on its Lazy, if it ever does.
   */
  private final Provider<CloudService> cloudServiceProvider;

  private final Provider<OnSendRequestListener> onSendRequestListenerProvider;

  private final Provider<ResultCallback> resultCallbackProvider;

  private final Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider;

  private final Provider<NlEpdManager> nlEpdManagerProvider;

  /**
   * References are stored as given with no null check, so a null provider only fails later, when
   * get() dereferences it.
   */
  public CloudRequestSenderFactory(
      RequestExecutorModule module,
      Provider<Context> contextProvider,
      Provider<CloudResponseHandler> cloudResponseHandlerProvider,
      Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<CloudService> cloudServiceProvider,
      Provider<OnSendRequestListener> onSendRequestListenerProvider,
      Provider<ResultCallback> resultCallbackProvider,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<NlEpdManager> nlEpdManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cloudResponseHandlerProvider = cloudResponseHandlerProvider;
    this.requestCreatorProvider = requestCreatorProvider;
    this.cloudServiceProvider = cloudServiceProvider;
    this.onSendRequestListenerProvider = onSendRequestListenerProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.voiceServiceControllerProvider = voiceServiceControllerProvider;
    this.nlEpdManagerProvider = nlEpdManagerProvider;
  }

  /**
   * Equivalent to the constructor; each call makes a separate factory with no shared state.
   */
  public static CloudRequestSenderFactory create(
      RequestExecutorModule module,
      Provider<Context> contextProvider,
      Provider<CloudResponseHandler> cloudResponseHandlerProvider,
      Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<CloudService> cloudServiceProvider,
      Provider<OnSendRequestListener> onSendRequestListenerProvider,
      Provider<ResultCallback> resultCallbackProvider,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<NlEpdManager> nlEpdManagerProvider) {
    return new CloudRequestSenderFactory(
        module,
        contextProvider,
        cloudResponseHandlerProvider,
        requestCreatorProvider,
        cloudServiceProvider,
        onSendRequestListenerProvider,
        resultCallbackProvider,
        voiceServiceControllerProvider,
        nlEpdManagerProvider);
  }

  /**
   * Proxies {@link RequestExecutorModule#createOnDeviceExecutor(Context, CloudResponseHandler,
   * BixbyRequestCreator, Lazy, OnSendRequestListener, ResultCallback,
   * ExtendedVoiceServiceController, NlEpdManager)}.
   */
  public static CloudRequestSender proxyCreateOnDeviceExecutor(
      RequestExecutorModule instance,
      Context context,
      CloudResponseHandler cloudResponseHandler,
      BixbyRequestCreator requestCreator,
      Lazy<CloudService> cloudService,
      OnSendRequestListener onSendRequestListener,
      ResultCallback resultCallback,
      ExtendedVoiceServiceController voiceServiceController,
      NlEpdManager nlEpdManager) {
    // Exceptions from the module are not caught and pass straight to the caller; only a null
    // return is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.createOnDeviceExecutor(
            context,
            cloudResponseHandler,
            requestCreator,
            cloudService,
            onSendRequestListener,
            resultCallback,
            voiceServiceController,
            nlEpdManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CloudRequestSender get() {
    // Arguments are evaluated left to right, so the context provider is called first and the NlEpd
    // manager provider last; if, say, the third provider throws, the remaining providers are never
    // called and no sender is built. A new Lazy is made on every get(), so two senders from two
    // calls each fetch CloudService separately, while within one sender the Lazy calls the
    // provider at most once and then returns the cached value.
    return proxyCreateOnDeviceExecutor(
        module,
        contextProvider.get(),
        cloudResponseHandlerProvider.get(),
        requestCreatorProvider.get(),
        DoubleCheck.lazy(cloudServiceProvider),
        onSendRequestListenerProvider.get(),
        resultCallbackProvider.get(),
        voiceServiceControllerProvider.get(),
        nlEpdManagerProvider.get());
  }
}
