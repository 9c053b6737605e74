/*
 * Builds a VivResponseInterceptor for Dagger by passing a Context, an ICoreServiceInternal and a
 * deferred IAsrRequestExecutor to CoreServiceOnDeviceModule.provideCapsuleExecutionEventListener.
 * Each get() call pulls fresh values from the providers and runs the module method again, so
 * nothing is cached here. The static provide method then turns a null result into an exception.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.connection.IAsrRequestExecutor;
import com.samsung.android.bixby.agent.ondeviceai.VivResponseInterceptor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceOnDeviceModule_ProvideCapsuleExecutionEventListenerFactory implements Factory<VivResponseInterceptor> {
  public final CoreServiceOnDeviceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  /**
   * get() never calls this provider directly. It only wraps it in a Lazy, so the ASR executor is
   * built on the interceptor's first Lazy.get(), if that call is ever made.
   */
  public final Provider<IAsrRequestExecutor> cloudAsrRequestExecutorProvider;

  public CoreServiceOnDeviceModule_ProvideCapsuleExecutionEventListenerFactory(
      CoreServiceOnDeviceModule module, Provider<Context> contextProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<IAsrRequestExecutor> cloudAsrRequestExecutorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.cloudAsrRequestExecutorProvider = cloudAsrRequestExecutorProvider;
  }

  @Override
  public VivResponseInterceptor get() {
    // Each call makes a new DoubleCheck wrapper, so the lazy ASR executor is memoised per
    // interceptor, not across get() calls. Context and ICoreServiceInternal are fetched in
    // argument order before the module method runs.
    return provideCapsuleExecutionEventListener(module, contextProvider.get(), coreServiceInternalProvider.get(), DoubleCheck.lazy(cloudAsrRequestExecutorProvider));
  }

  public static CoreServiceOnDeviceModule_ProvideCapsuleExecutionEventListenerFactory create(
      CoreServiceOnDeviceModule module, Provider<Context> contextProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<IAsrRequestExecutor> cloudAsrRequestExecutorProvider) {
    return new CoreServiceOnDeviceModule_ProvideCapsuleExecutionEventListenerFactory(module, contextProvider, coreServiceInternalProvider, cloudAsrRequestExecutorProvider);
  }

  public static VivResponseInterceptor provideCapsuleExecutionEventListener(
      CoreServiceOnDeviceModule instance, Context context,
      ICoreServiceInternal coreServiceInternal, Lazy<IAsrRequestExecutor> cloudAsrRequestExecutor) {
    // Throws NullPointerException with this fixed message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideCapsuleExecutionEventListener(context, coreServiceInternal, cloudAsrRequestExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
