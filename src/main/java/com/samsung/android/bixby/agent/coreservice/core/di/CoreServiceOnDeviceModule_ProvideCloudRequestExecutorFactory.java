/*
 * Supplies the cloud IBixbyRequestExecutor by gathering seven dependencies and passing them to
 * CoreServiceOnDeviceModule.provideCloudRequestExecutor. get() reads the Context,
 * CloudResponseHandler, BixbyRequestCreator, send and stream-cancel listeners and
 * ICoreServiceInternal from their providers at once. CloudService is handed over as a Lazy
 * instead, so it is built only when the executor first asks for it. The constructor and create()
 * store the providers unchanged, and the static provide method applies the same null check on
 * either path.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.connection.IBixbyRequestExecutor;
import com.samsung.android.bixby.agent.connection.OnStreamCancelListener;
import com.samsung.android.bixby.agent.ondeviceai.CloudResponseHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceOnDeviceModule_ProvideCloudRequestExecutorFactory implements Factory<IBixbyRequestExecutor> {
  public final CoreServiceOnDeviceModule module;

  public final Provider<Context> contextProvider;

  /**
   * This is requested eagerly on every get(). If this provider is the CloudResponseHandler factory
   * in this package, each executor built here also causes a new VivResponseInterceptor to be built
   * through it.
   */
  public final Provider<CloudResponseHandler> cloudResponseHandlerProvider;

  public final Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

  /**
   * Only this provider is wrapped in a Lazy; the other six are called directly in get().
   */
  public final Provider<CloudService> cloudServiceProvider;

  public final Provider<IBixbyRequestExecutor.OnSendRequestListener> onSendRequestListenerProvider;

  public final Provider<OnStreamCancelListener> onStreamCancelListenerProvider;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  /**
   * The constructor only stores references; no provider is called until get().
   */
  public CoreServiceOnDeviceModule_ProvideCloudRequestExecutorFactory(
      CoreServiceOnDeviceModule module, Provider<Context> contextProvider,
      Provider<CloudResponseHandler> cloudResponseHandlerProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<CloudService> cloudServiceProvider,
      Provider<IBixbyRequestExecutor.OnSendRequestListener> onSendRequestListenerProvider,
      Provider<OnStreamCancelListener> onStreamCancelListenerProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cloudResponseHandlerProvider = cloudResponseHandlerProvider;
    this.bixbyRequestCreatorProvider = bixbyRequestCreatorProvider;
    this.cloudServiceProvider = cloudServiceProvider;
    this.onSendRequestListenerProvider = onSendRequestListenerProvider;
    this.onStreamCancelListenerProvider = onStreamCancelListenerProvider;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
  }

  @Override
  public IBixbyRequestExecutor get() {
    // Providers are called left to right in argument order, so an exception from one stops the
    // later ones from being asked. A new DoubleCheck per call gives each executor its own
    // once-only CloudService lookup.
    return provideCloudRequestExecutor(module, contextProvider.get(), cloudResponseHandlerProvider.get(), bixbyRequestCreatorProvider.get(), DoubleCheck.lazy(cloudServiceProvider), onSendRequestListenerProvider.get(), onStreamCancelListenerProvider.get(), coreServiceInternalProvider.get());
  }

  public static CoreServiceOnDeviceModule_ProvideCloudRequestExecutorFactory create(
      CoreServiceOnDeviceModule module, Provider<Context> contextProvider,
      Provider<CloudResponseHandler> cloudResponseHandlerProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<CloudService> cloudServiceProvider,
      Provider<IBixbyRequestExecutor.OnSendRequestListener> onSendRequestListenerProvider,
      Provider<OnStreamCancelListener> onStreamCancelListenerProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider) {
    return new CoreServiceOnDeviceModule_ProvideCloudRequestExecutorFactory(module, contextProvider, cloudResponseHandlerProvider, bixbyRequestCreatorProvider, cloudServiceProvider, onSendRequestListenerProvider, onStreamCancelListenerProvider, coreServiceInternalProvider);
  }

  public static IBixbyRequestExecutor provideCloudRequestExecutor(
      CoreServiceOnDeviceModule instance, Context context,
      CloudResponseHandler cloudResponseHandler, BixbyRequestCreator bixbyRequestCreator,
      Lazy<CloudService> cloudService, IBixbyRequestExecutor.OnSendRequestListener onSendRequestListener,
      OnStreamCancelListener onStreamCancelListener,
      ICoreServiceInternal coreServiceInternal) {
    // The Lazy is passed through untouched, so the module decides when, or whether, CloudService
    // is resolved. A null return throws NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideCloudRequestExecutor(context, cloudResponseHandler, bixbyRequestCreator, cloudService, onSendRequestListener, onStreamCancelListener, coreServiceInternal), "Cannot return null from a non-@Nullable @Provides method");
  }
}
