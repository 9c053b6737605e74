/*
 * Builds a CloudLifecycleObserver through CoreServiceModule from a Context and a CloudService
 * provider. The Context is fetched eagerly, and the CloudService is handed over as a Lazy. Each
 * get() asks the module again, so any single-instance guarantee depends on how this binding is
 * scoped.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.CloudLifecycleObserver;
import com.samsung.android.bixby.agent.request.CloudService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<CloudLifecycleObserver> {
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CloudService> gConfigProvider;

  public ConfigStoreFactory(CoreServiceModule module, Provider<Context> contextProvider,
      Provider<CloudService> gConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gConfigProvider = gConfigProvider;
  }

  @Override
  public CloudLifecycleObserver get() {
    // DoubleCheck.lazy defers creating the CloudService until the observer first calls get() on
    // it, then reuses that one instance; the Context is taken from its provider right now.
    return provideConfigStore(module, contextProvider.get(), DoubleCheck.lazy(gConfigProvider));
  }

  public static ConfigStoreFactory create(CoreServiceModule module,
      Provider<Context> contextProvider, Provider<CloudService> gConfigProvider) {
    return new ConfigStoreFactory(module, contextProvider, gConfigProvider);
  }

  public static CloudLifecycleObserver provideConfigStore(CoreServiceModule module, Context context,
      Lazy<CloudService> gConfigProvider) {
    // A null result from createCloudLifecycleObserver raises a NullPointerException here instead
    // of reaching injection sites.
    return Preconditions.checkNotNull(module.createCloudLifecycleObserver(context, gConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
