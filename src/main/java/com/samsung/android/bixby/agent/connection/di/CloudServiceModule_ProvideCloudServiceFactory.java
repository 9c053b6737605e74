/*
 * Dagger factory that takes a context from its provider on every get() and passes it to the
 * module, which creates and configures a new cloud service.
 */
package com.samsung.android.bixby.agent.connection.di;

import android.content.Context;

import com.samsung.android.bixby.agent.connection.CloudService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudServiceModule_ProvideCloudServiceFactory implements Factory<CloudService> {
  public final CloudServiceModule module;

  public final Provider<Context> contextProvider;

  public CloudServiceModule_ProvideCloudServiceFactory(CloudServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudService get() {
    // Nothing is cached here, so each get() runs the module again and returns a separately
    // configured service.
    return provideCloudService(module, contextProvider.get());
  }

  public static CloudServiceModule_ProvideCloudServiceFactory create(CloudServiceModule module,
      Provider<Context> contextProvider) {
    return new CloudServiceModule_ProvideCloudServiceFactory(module, contextProvider);
  }

  public static CloudService provideCloudService(CloudServiceModule instance, Context context) {
    // A null result is rejected with a NullPointerException rather than handed to whatever depends
    // on the service.
    return Preconditions.checkNotNull(instance.provideCloudService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
