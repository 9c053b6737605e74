/*
 * Produces IRenderer by resolving an Android Context and an IHttpClientWrapper on every get(),
 * passing them to CoreServiceModule.provideRenderer, and rejecting a null result with
 * NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.renderer.IRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideRendererFactory implements Factory<IRenderer> {
  public final CoreServiceModule module;

  /**
   * Context comes from a provider rather than a stored value, so the renderer receives whatever
   * Context that binding yields at get() time.
   */
  public final Provider<Context> contextProvider;

  public final Provider<IHttpClientWrapper> httpClientProvider;

  public CoreServiceModule_ProvideRendererFactory(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<IHttpClientWrapper> httpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public IRenderer get() {
    return provideRenderer(module, contextProvider.get(), httpClientProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the module and both providers in the same order.
   */
  public static CoreServiceModule_ProvideRendererFactory create(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<IHttpClientWrapper> httpClientProvider) {
    return new CoreServiceModule_ProvideRendererFactory(module, contextProvider, httpClientProvider);
  }

  public static IRenderer provideRenderer(
      CoreServiceModule instance, Context context, IHttpClientWrapper httpClient) {
    return Preconditions.checkNotNull(
        instance.provideRenderer(context, httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
