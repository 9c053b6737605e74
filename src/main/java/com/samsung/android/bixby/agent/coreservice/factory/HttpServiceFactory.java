/*
 * Supplies HttpService by calling CoreServiceModule2.createDefaultStore, which takes no inputs,
 * and rejecting a null result.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.cookie.HttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpServiceFactory implements Factory<HttpService> {
  private final CoreServiceModule2 module;

  public HttpServiceFactory(CoreServiceModule2 module) {
    this.module = module;
  }

  public static HttpServiceFactory create(CoreServiceModule2 module) {
    return new HttpServiceFactory(module);
  }

  public static HttpService provideHttpService(CoreServiceModule2 module) {
    return Preconditions.checkNotNull(module.createDefaultStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpService get() {
    // Every get() calls createDefaultStore again. Any sharing of one HttpService between
    // RendererManagerFactory and ShutdownDelegateFactory must come from the provider handed to
    // them, not from here.
    return provideHttpService(module);
  }
}
