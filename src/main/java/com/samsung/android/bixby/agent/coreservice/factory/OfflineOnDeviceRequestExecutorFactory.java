/*
 * Assembles an OfflineOnDeviceRequestExecutor from six inputs. get() calls all six providers in
 * the order the module method declares its parameters, then the static proxy calls
 * createSpeechEndpoint and rejects a null result. If the sender provider is backed by
 * CloudRequestSenderFactory, a single get() reaches the listener provider twice: once while
 * building the sender and once directly. Whether both calls yield the same listener depends on how
 * that provider is scoped.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice2.OfflineOnDeviceRequestExecutor;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrResultHandler;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.request.OnSendRequestListener;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OfflineOnDeviceRequestExecutor through RequestExecutorModule.createSpeechEndpoint. Its
 * CloudRequestSender, OnSendRequestListener and ProfileSource are also supplied by factories in
 * this package, and all are taken eagerly.
 */
public final class OfflineOnDeviceRequestExecutorFactory implements Factory<OfflineOnDeviceRequestExecutor> {
  /**
   * Reused by every get(); only createSpeechEndpoint is called on it.
   */
  private final RequestExecutorModule module;

  private final Provider<OnDeviceCesConnection> cesConnectionProvider;

  /**
   * Called on each get(), so every executor gets a sender fetched at that time rather than one
   * held by this factory.
   */
  private final Provider<CloudRequestSender> cloudRequestSenderProvider;

  private final Provider<OnDeviceAsrResultHandler> asrResultHandlerProvider;

  private final Provider<BixbyRequestCreator> requestCreatorProvider;

  private final Provider<OnSendRequestListener> onSendRequestListenerProvider;

  /**
   * ProfileSourceFactory supplies this same nested type, and its quick-command delegator stays
   * lazy even though this factory takes the ProfileSource eagerly.
   */
  private final Provider<VivRequestContext.ProfileSource> profileSourceProvider;

  /**
   * Stores all seven references unchecked; a null provider only fails when get() calls it.
   */
  public OfflineOnDeviceRequestExecutorFactory(
      RequestExecutorModule module,
      Provider<OnDeviceCesConnection> cesConnectionProvider,
      Provider<CloudRequestSender> cloudRequestSenderProvider,
      Provider<OnDeviceAsrResultHandler> asrResultHandlerProvider,
      Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<OnSendRequestListener> onSendRequestListenerProvider,
      Provider<VivRequestContext.ProfileSource> profileSourceProvider) {
    this.module = module;
    this.cesConnectionProvider = cesConnectionProvider;
    this.cloudRequestSenderProvider = cloudRequestSenderProvider;
    this.asrResultHandlerProvider = asrResultHandlerProvider;
    this.requestCreatorProvider = requestCreatorProvider;
    this.onSendRequestListenerProvider = onSendRequestListenerProvider;
    this.profileSourceProvider = profileSourceProvider;
  }

  public static OfflineOnDeviceRequestExecutorFactory create(
      RequestExecutorModule module,
      Provider<OnDeviceCesConnection> cesConnectionProvider,
      Provider<CloudRequestSender> cloudRequestSenderProvider,
      Provider<OnDeviceAsrResultHandler> asrResultHandlerProvider,
      Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<OnSendRequestListener> onSendRequestListenerProvider,
      Provider<VivRequestContext.ProfileSource> profileSourceProvider) {
    return new OfflineOnDeviceRequestExecutorFactory(
        module,
        cesConnectionProvider,
        cloudRequestSenderProvider,
        asrResultHandlerProvider,
        requestCreatorProvider,
        onSendRequestListenerProvider,
        profileSourceProvider);
  }

  /**
   * Proxies {@link RequestExecutorModule#createSpeechEndpoint(OnDeviceCesConnection,
   * CloudRequestSender, OnDeviceAsrResultHandler, BixbyRequestCreator, OnSendRequestListener,
   * VivRequestContext.ProfileSource)}.
   */
  public static OfflineOnDeviceRequestExecutor proxyCreateSpeechEndpoint(
      RequestExecutorModule instance,
      OnDeviceCesConnection cesConnection,
      CloudRequestSender cloudRequestSender,
      OnDeviceAsrResultHandler asrResultHandler,
      BixbyRequestCreator requestCreator,
      OnSendRequestListener onSendRequestListener,
      VivRequestContext.ProfileSource profileSource) {
    // The six values are passed through untouched; only the module's return value is checked, and
    // a null becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.createSpeechEndpoint(
            cesConnection, cloudRequestSender, asrResultHandler, requestCreator, onSendRequestListener, profileSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OfflineOnDeviceRequestExecutor get() {
    // If cloudRequestSenderProvider throws, the ASR handler, creator, listener and profile
    // providers are never called, because arguments are evaluated left to right.
    return proxyCreateSpeechEndpoint(
        module,
        cesConnectionProvider.get(),
        cloudRequestSenderProvider.get(),
        asrResultHandlerProvider.get(),
        requestCreatorProvider.get(),
        onSendRequestListenerProvider.get(),
        profileSourceProvider.get());
  }
}
