/*
 * Builds a NetworkConnectivityReceiver from a Context and a deferred CloudService. get() resolves
 * the Context at once, but it wraps the CloudService provider in a Lazy, and the module method
 * receives both. A null result from the module becomes a NullPointerException with the fixed
 * message.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.NetworkConnectivityReceiver;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideNetworkConnectivityReceiverFactory implements Factory<NetworkConnectivityReceiver> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<Context> contextProvider;

  public final Provider<CloudService> cloudServiceProvider;

  public CoreServiceLifeCycleObserverModule_ProvideNetworkConnectivityReceiverFactory(
      CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider,
      Provider<CloudService> cloudServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cloudServiceProvider = cloudServiceProvider;
  }

  @Override
  public NetworkConnectivityReceiver get() {
    // DoubleCheck.lazy returns a Lazy that calls cloudServiceProvider on its first get() and
    // returns the cached instance after that, so the provider is not called while the receiver is
    // built. Each call makes a new Lazy, so two receivers built by two get() calls do not share
    // one cache.
    return provideNetworkConnectivityReceiver(module, contextProvider.get(), DoubleCheck.lazy(cloudServiceProvider));
  }

  public static CoreServiceLifeCycleObserverModule_ProvideNetworkConnectivityReceiverFactory create(
      CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider,
      Provider<CloudService> cloudServiceProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideNetworkConnectivityReceiverFactory(module, contextProvider, cloudServiceProvider);
  }

  public static NetworkConnectivityReceiver provideNetworkConnectivityReceiver(
      CoreServiceLifeCycleObserverModule instance, Context context,
      Lazy<CloudService> cloudService) {
    return Preconditions.checkNotNull(instance.provideNetworkConnectivityReceiver(context, cloudService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
