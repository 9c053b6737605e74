/*
 * Supplies ShutdownDelegate by passing an HttpService from its provider to
 * CoreServiceModule.createShutdownDelegate and rejecting a null result.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ShutdownDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShutdownDelegateFactory implements Factory<ShutdownDelegate> {
  private final CoreServiceModule module;

  private final Provider<HttpService> httpServiceProvider;

  public ShutdownDelegateFactory(CoreServiceModule module, Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  public static ShutdownDelegateFactory create(CoreServiceModule module, Provider<HttpService> httpServiceProvider) {
    return new ShutdownDelegateFactory(module, httpServiceProvider);
  }

  public static ShutdownDelegate provideShutdownDelegate(CoreServiceModule module, HttpService httpService) {
    return Preconditions.checkNotNull(module.createShutdownDelegate(httpService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShutdownDelegate get() {
    // The HttpService is resolved eagerly on each get(), so constructing a delegate needs a
    // working HttpService provider at that moment. This differs from the Lazy-wrapped CloudService
    // in EndpointObserverFactory.
    return provideShutdownDelegate(module, httpServiceProvider.get());
  }
}
