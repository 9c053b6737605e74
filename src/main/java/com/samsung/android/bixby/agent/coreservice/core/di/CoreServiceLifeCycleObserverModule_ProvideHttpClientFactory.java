/*
 * Builds an HttpClientObserver on request: get() takes an IHttpClientWrapper from the stored
 * provider and hands it to the module's provideHttpClient. A null result is rejected with a
 * NullPointerException instead of being returned.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.HttpClientObserver;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideHttpClientFactory implements Factory<HttpClientObserver> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<IHttpClientWrapper> httpClientProvider;

  public CoreServiceLifeCycleObserverModule_ProvideHttpClientFactory(
      CoreServiceLifeCycleObserverModule module, Provider<IHttpClientWrapper> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public HttpClientObserver get() {
    // The wrapper is fetched again on every call and nothing is cached here, so each get() runs
    // the module method again.
    return provideHttpClient(module, httpClientProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvideHttpClientFactory create(
      CoreServiceLifeCycleObserverModule module, Provider<IHttpClientWrapper> httpClientProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideHttpClientFactory(module, httpClientProvider);
  }

  public static HttpClientObserver provideHttpClient(CoreServiceLifeCycleObserverModule instance,
      IHttpClientWrapper httpClient) {
    // Only the returned reference is checked; a null httpClient argument is not checked here.
    return Preconditions.checkNotNull(instance.provideHttpClient(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
