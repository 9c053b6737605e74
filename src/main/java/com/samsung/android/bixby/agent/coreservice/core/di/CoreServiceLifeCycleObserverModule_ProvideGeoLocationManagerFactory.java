/*
 * Dagger factory that supplies a GeoLocationManager by resolving the context provider and calling
 * the module's provideGeoLocationManager. Each get() yields a new manager, since nothing is cached
 * here.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.location.GeoLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideGeoLocationManagerFactory implements Factory<GeoLocationManager> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<Context> contextProvider;

  public CoreServiceLifeCycleObserverModule_ProvideGeoLocationManagerFactory(
      CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoLocationManager get() {
    return provideGeoLocationManager(module, contextProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvideGeoLocationManagerFactory create(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideGeoLocationManagerFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException carrying the given message if the module returns null, so
   * callers never receive a null manager.
   */
  public static GeoLocationManager provideGeoLocationManager(CoreServiceLifeCycleObserverModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGeoLocationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
