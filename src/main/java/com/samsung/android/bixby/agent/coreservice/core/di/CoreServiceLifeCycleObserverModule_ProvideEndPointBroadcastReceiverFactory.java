/*
 * Dagger factory that produces an EndPointBroadcastReceiver from a context, a deferred
 * CloudService and a SessionClearer. The context and SessionClearer are resolved on every get(),
 * while the cloud service is wrapped in a DoubleCheck Lazy and fetched only when the receiver
 * first reads it. Nothing is cached, so each get() builds a new receiver through the module.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.coreservice.delegator.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.EndPointBroadcastReceiver;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideEndPointBroadcastReceiverFactory implements Factory<EndPointBroadcastReceiver> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<Context> contextProvider;

  /**
   * Only wrapped, never called here; the Lazy built in get() calls it once, on first read.
   */
  public final Provider<CloudService> cloudServiceProvider;

  /**
   * Resolved eagerly on each get(), unlike the cloud service.
   */
  public final Provider<SessionClearer> sessionClearerProvider;

  public CoreServiceLifeCycleObserverModule_ProvideEndPointBroadcastReceiverFactory(
      CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider,
      Provider<CloudService> cloudServiceProvider, Provider<SessionClearer> sessionClearerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cloudServiceProvider = cloudServiceProvider;
    this.sessionClearerProvider = sessionClearerProvider;
  }

  @Override
  public EndPointBroadcastReceiver get() {
    // Arguments are resolved left to right: context, then a new Lazy over the cloud service, then
    // the SessionClearer. Each receiver gets its own Lazy, so caching of the cloud service is per
    // receiver.
    return provideEndPointBroadcastReceiver(module, contextProvider.get(), DoubleCheck.lazy(cloudServiceProvider), sessionClearerProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvideEndPointBroadcastReceiverFactory create(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider, Provider<CloudService> cloudServiceProvider, Provider<SessionClearer> sessionClearerProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideEndPointBroadcastReceiverFactory(module, contextProvider, cloudServiceProvider, sessionClearerProvider);
  }

  /**
   * A null from the module method raises a NullPointerException with the message instead of being
   * returned.
   */
  public static EndPointBroadcastReceiver provideEndPointBroadcastReceiver(CoreServiceLifeCycleObserverModule instance, Context mContext, Lazy<CloudService> mCloudServiceProvider, SessionClearer sessionClearer) {
    return Preconditions.checkNotNull(instance.provideEndPointBroadcastReceiver(mContext, mCloudServiceProvider, sessionClearer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
