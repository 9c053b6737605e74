/*
 * A CloudClient is assembled from a request creator and a CloudRequestSender. get() pulls one of
 * each from its providers, left to right, and hands both with the stored module to the static
 * proxy, which rejects a null result. The CloudRequestSender input has the type that
 * CloudRequestSenderFactory supplies, so one get() here can set off that larger build as well.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudClient;
import com.samsung.android.bixby.agent.request.CloudRequestSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CloudClient through RequestExecutorModule.createSpeechRecognizer. The type provided is
 * CloudClient, whatever the module method is called. Each get() makes a new module call.
 */
public final class CloudClientFactory implements Factory<CloudClient> {
  /**
   * Shared by every get() call; the factory never replaces it.
   */
  private final RequestExecutorModule module;

  private final Provider<BixbyRequestCreator> requestCreatorProvider;

  private final Provider<CloudRequestSender> cloudRequestSenderProvider;

  public CloudClientFactory(
      RequestExecutorModule module,
      Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<CloudRequestSender> cloudRequestSenderProvider) {
    this.module = module;
    this.requestCreatorProvider = requestCreatorProvider;
    this.cloudRequestSenderProvider = cloudRequestSenderProvider;
  }

  public static CloudClientFactory create(
      RequestExecutorModule module,
      Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<CloudRequestSender> cloudRequestSenderProvider) {
    return new CloudClientFactory(module, requestCreatorProvider, cloudRequestSenderProvider);
  }

  /**
   * Proxies {@link RequestExecutorModule#createSpeechRecognizer(BixbyRequestCreator,
   * CloudRequestSender)}.
   */
  public static CloudClient proxyCreateSpeechRecognizer(
      RequestExecutorModule instance, BixbyRequestCreator requestCreator, CloudRequestSender cloudRequestSender) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.createSpeechRecognizer(requestCreator, cloudRequestSender),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CloudClient get() {
    // If the request-creator provider throws, the sender provider and the module are never called.
    return proxyCreateSpeechRecognizer(module, requestCreatorProvider.get(), cloudRequestSenderProvider.get());
  }
}
