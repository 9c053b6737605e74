/*
 * Turns seven injected collaborators into one OnDeviceAsrRequestExecutor. The constructor or
 * create stores a module and six providers without calling any of them. Each get() pulls one
 * instance from every provider and passes them to the static provide, which delegates to the
 * module and rejects a null result. provide can also be called directly with values already
 * resolved, bypassing the providers.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudClient;
import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrRequestExecutor;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrResultHandler;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an OnDeviceAsrRequestExecutor through RequestExecutorModule.createPipelineProcessor, resolving all
 * six dependencies eagerly. When this executor is asked for through a Lazy, as
 * OnDeviceEndpointSupplierFactory does, that resolution happens on the Lazy's first get() rather
 * than when the supplier is built.
 */
public final class OnDeviceAsrRequestExecutorFactory implements Factory<OnDeviceAsrRequestExecutor> {
  /**
   * The module whose createPipelineProcessor does the actual construction; every get() uses this
   * same object as the receiver.
   */
  private final RequestExecutorModule module;

  private final Provider<OnDeviceCesConnection> cesConnectionProvider;

  private final Provider<CloudClient> cloudClientProvider;

  private final Provider<CloudRequestSender> cloudRequestSenderProvider;

  private final Provider<OnDeviceAsrResultHandler> resultHandlerProvider;

  private final Provider<BixbyRequestCreator> requestCreatorProvider;

  private final Provider<BixbyHistory> historyProvider;

  /**
   * Only stores references and invokes no provider, so building the factory cannot fail because a
   * dependency is unavailable.
   */
  public OnDeviceAsrRequestExecutorFactory(RequestExecutorModule module, Provider<OnDeviceCesConnection> cesConnectionProvider,
      Provider<CloudClient> cloudClientProvider, Provider<CloudRequestSender> cloudRequestSenderProvider,
      Provider<OnDeviceAsrResultHandler> resultHandlerProvider, Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<BixbyHistory> historyProvider) {
    this.module = module;
    this.cesConnectionProvider = cesConnectionProvider;
    this.cloudClientProvider = cloudClientProvider;
    this.cloudRequestSenderProvider = cloudRequestSenderProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.requestCreatorProvider = requestCreatorProvider;
    this.historyProvider = historyProvider;
  }

  public static OnDeviceAsrRequestExecutorFactory create(RequestExecutorModule module,
      Provider<OnDeviceCesConnection> cesConnectionProvider, Provider<CloudClient> cloudClientProvider,
      Provider<CloudRequestSender> cloudRequestSenderProvider, Provider<OnDeviceAsrResultHandler> resultHandlerProvider,
      Provider<BixbyRequestCreator> requestCreatorProvider, Provider<BixbyHistory> historyProvider) {
    return new OnDeviceAsrRequestExecutorFactory(module, cesConnectionProvider, cloudClientProvider, cloudRequestSenderProvider, resultHandlerProvider, requestCreatorProvider, historyProvider);
  }

  public static OnDeviceAsrRequestExecutor provide(RequestExecutorModule instance,
      OnDeviceCesConnection cesConnection, CloudClient cloudClient,
      CloudRequestSender cloudRequestSender, OnDeviceAsrResultHandler resultHandler,
      BixbyRequestCreator requestCreator, BixbyHistory history) {
    // Preconditions.checkNotNull throws NullPointerException with this message if
    // createPipelineProcessor returns null, so callers never receive a null executor.
    return Preconditions.checkNotNull(instance.createPipelineProcessor(cesConnection, cloudClient, cloudRequestSender, resultHandler, requestCreator, history), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OnDeviceAsrRequestExecutor get() {
    // Java evaluates these arguments left to right, so the providers are called in the order
    // connection, cloud client, sender, result handler, request creator, history. If one throws,
    // the later ones are never called and provide is not reached. Every get() calls all six
    // providers again.
    return provide(module, cesConnectionProvider.get(), cloudClientProvider.get(), cloudRequestSenderProvider.get(), resultHandlerProvider.get(), requestCreatorProvider.get(), historyProvider.get());
  }
}
