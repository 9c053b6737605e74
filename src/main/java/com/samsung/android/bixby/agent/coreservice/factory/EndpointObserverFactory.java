/*
 * Supplies EndpointObserver from CoreServiceModule.createEndpointObserver, combining a context, a
 * lazily resolved CloudService and a SessionClearer. The context and the clearer are resolved
 * inside get(), while the CloudService provider is only wrapped. Building an observer therefore
 * does not force a CloudService into existence.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.lifecycle.EndpointObserver;
import com.samsung.android.bixby.agent.request.CloudService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EndpointObserverFactory implements Factory<EndpointObserver> {
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CloudService> cloudServiceProvider;

  private final Provider<SessionClearer> sessionClearerProvider;

  public EndpointObserverFactory(CoreServiceModule module, Provider<Context> contextProvider,
      Provider<CloudService> cloudServiceProvider, Provider<SessionClearer> sessionClearerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cloudServiceProvider = cloudServiceProvider;
    this.sessionClearerProvider = sessionClearerProvider;
  }

  public static EndpointObserverFactory create(CoreServiceModule module, Provider<Context> contextProvider,
      Provider<CloudService> cloudServiceProvider, Provider<SessionClearer> sessionClearerProvider) {
    return new EndpointObserverFactory(module, contextProvider, cloudServiceProvider, sessionClearerProvider);
  }

  public static EndpointObserver provideEndpointObserver(CoreServiceModule module, Context context,
      Lazy<CloudService> cloudService, SessionClearer sessionClearer) {
    return Preconditions.checkNotNull(module.createEndpointObserver(context, cloudService, sessionClearer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EndpointObserver get() {
    // Arguments are evaluated left to right: the context, then the Lazy wrapper, which calls
    // nothing yet, then the SessionClearer. The Lazy made here caches its first result, so this
    // observer sees one CloudService however often it reads it.
    return provideEndpointObserver(module, contextProvider.get(), DoubleCheck.lazy(cloudServiceProvider), sessionClearerProvider.get());
  }
}
