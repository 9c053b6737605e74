/*
 * Builds a ClearSessionReceiver through CoreServiceModule.createSessionStore from a Context and a
 * SessionClearer. Each get() fetches both again from their providers and asks the module again. If
 * the module returns null, a NullPointerException is thrown.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ClearSessionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestStoreFactory implements Factory<ClearSessionReceiver> {
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionClearer> hostProvider;

  public RequestStoreFactory(CoreServiceModule module, Provider<Context> contextProvider,
      Provider<SessionClearer> hostProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public ClearSessionReceiver get() {
    // Both providers are called on every get(), so with an unscoped SessionClearer binding each
    // receiver gets its own clearer.
    return provideRequestStore(module, contextProvider.get(), hostProvider.get());
  }

  public static RequestStoreFactory create(CoreServiceModule module,
      Provider<Context> contextProvider, Provider<SessionClearer> hostProvider) {
    return new RequestStoreFactory(module, contextProvider, hostProvider);
  }

  public static ClearSessionReceiver provideRequestStore(CoreServiceModule module, Context context,
      SessionClearer host) {
    return Preconditions.checkNotNull(module.createSessionStore(context, host), "Cannot return null from a non-@Nullable @Provides method");
  }
}
