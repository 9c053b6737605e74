/*
 * Supplies a CloudResponseHandler by fetching a GrpcVivResponseHandler and a
 * VivResponseInterceptor and passing them to
 * CoreServiceOnDeviceModule.provideCloudResponseHandler. Both dependencies are resolved eagerly on
 * each get(), and a null result is rejected.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.connection.grpc.GrpcVivResponseHandler;
import com.samsung.android.bixby.agent.ondeviceai.CloudResponseHandler;
import com.samsung.android.bixby.agent.ondeviceai.VivResponseInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceOnDeviceModule_ProvideCloudResponseHandlerFactory implements Factory<CloudResponseHandler> {
  public final CoreServiceOnDeviceModule module;

  public final Provider<GrpcVivResponseHandler> grpcVivResponseHandlerProvider;

  /**
   * This is called directly, not through a Lazy, so each handler built here also triggers
   * construction of an interceptor unless that provider is scoped. Any ASR executor the
   * interceptor holds stays deferred behind its own Lazy.
   */
  public final Provider<VivResponseInterceptor> vivResponseInterceptorProvider;

  public CoreServiceOnDeviceModule_ProvideCloudResponseHandlerFactory(
      CoreServiceOnDeviceModule module,
      Provider<GrpcVivResponseHandler> grpcVivResponseHandlerProvider,
      Provider<VivResponseInterceptor> vivResponseInterceptorProvider) {
    this.module = module;
    this.grpcVivResponseHandlerProvider = grpcVivResponseHandlerProvider;
    this.vivResponseInterceptorProvider = vivResponseInterceptorProvider;
  }

  @Override
  public CloudResponseHandler get() {
    // The gRPC handler is fetched before the interceptor, following argument order.
    return provideCloudResponseHandler(module, grpcVivResponseHandlerProvider.get(), vivResponseInterceptorProvider.get());
  }

  public static CoreServiceOnDeviceModule_ProvideCloudResponseHandlerFactory create(
      CoreServiceOnDeviceModule module,
      Provider<GrpcVivResponseHandler> grpcVivResponseHandlerProvider,
      Provider<VivResponseInterceptor> vivResponseInterceptorProvider) {
    return new CoreServiceOnDeviceModule_ProvideCloudResponseHandlerFactory(module, grpcVivResponseHandlerProvider, vivResponseInterceptorProvider);
  }

  public static CloudResponseHandler provideCloudResponseHandler(CoreServiceOnDeviceModule instance,
      GrpcVivResponseHandler grpcVivResponseHandler,
      VivResponseInterceptor vivResponseInterceptor) {
    // Throws NullPointerException if the module returns null; the message is fixed text and does
    // not come from the call.
    return Preconditions.checkNotNull(instance.provideCloudResponseHandler(grpcVivResponseHandler, vivResponseInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
