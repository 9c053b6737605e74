/*
 * Supplies RendererManager from CoreServiceModule2.createRendererService, giving it a context and
 * an HttpService. get() reads the context provider, then the HttpService provider, and hands both
 * values to the static provideRendererManager. That method rejects a null result with
 * NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.renderer2.RendererManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RendererManagerFactory implements Factory<RendererManager> {
  private final CoreServiceModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<HttpService> httpServiceProvider;

  public RendererManagerFactory(CoreServiceModule2 module, Provider<Context> contextProvider,
      Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpServiceProvider = httpServiceProvider;
  }

  public static RendererManagerFactory create(CoreServiceModule2 module, Provider<Context> contextProvider,
      Provider<HttpService> httpServiceProvider) {
    return new RendererManagerFactory(module, contextProvider, httpServiceProvider);
  }

  public static RendererManager provideRendererManager(CoreServiceModule2 module, Context context,
      HttpService httpService) {
    return Preconditions.checkNotNull(module.createRendererService(context, httpService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RendererManager get() {
    // Each call pulls a value from httpServiceProvider. If that provider is an HttpServiceFactory
    // itself, every RendererManager gets its own HttpService.
    return provideRendererManager(module, contextProvider.get(), httpServiceProvider.get());
  }
}
