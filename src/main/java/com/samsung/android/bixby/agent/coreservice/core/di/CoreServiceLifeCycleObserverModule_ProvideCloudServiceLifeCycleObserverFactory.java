/*
 * Dagger factory for CloudServiceLifeCycleObserver that resolves the context eagerly but passes
 * the cloud service only as a DoubleCheck Lazy. Each get() builds a new observer through the
 * module. The CloudService provider is not called until that observer first reads its Lazy.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.CloudServiceLifeCycleObserver;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideCloudServiceLifeCycleObserverFactory implements Factory<CloudServiceLifeCycleObserver> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<Context> contextProvider;

  /**
   * Never called directly in this class; its first get() happens through the Lazy created in
   * get().
   */
  public final Provider<CloudService> cloudServiceProvider;

  public CoreServiceLifeCycleObserverModule_ProvideCloudServiceLifeCycleObserverFactory(
      CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider,
      Provider<CloudService> cloudServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cloudServiceProvider = cloudServiceProvider;
  }

  @Override
  public CloudServiceLifeCycleObserver get() {
    // A new Lazy on each call means every observer resolves the cloud service through its own
    // handle, calling the provider at most once.
    return provideCloudServiceLifeCycleObserver(module, contextProvider.get(), DoubleCheck.lazy(cloudServiceProvider));
  }

  public static CoreServiceLifeCycleObserverModule_ProvideCloudServiceLifeCycleObserverFactory create(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider, Provider<CloudService> cloudServiceProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideCloudServiceLifeCycleObserverFactory(module, contextProvider, cloudServiceProvider);
  }

  /**
   * Throws a NullPointerException with the given message when the module returns null, so a
   * missing observer fails at creation, not on first use.
   */
  public static CloudServiceLifeCycleObserver provideCloudServiceLifeCycleObserver(CoreServiceLifeCycleObserverModule instance, Context context, Lazy<CloudService> cloudServiceProvider) {
    return Preconditions.checkNotNull(instance.provideCloudServiceLifeCycleObserver(context, cloudServiceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
