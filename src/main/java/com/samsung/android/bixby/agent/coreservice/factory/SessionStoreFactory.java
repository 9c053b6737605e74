/*
 * Supplies a DockingStateObserver by calling CoreServiceModule.createDockingStateObserver with a
 * Context taken from the provider on each get(). No instance is kept here, so each call asks the
 * module again. A null result throws a NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.DockingStateObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<DockingStateObserver> {
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  public SessionStoreFactory(CoreServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DockingStateObserver get() {
    return provideSessionStore(module, contextProvider.get());
  }

  public static SessionStoreFactory create(CoreServiceModule module,
      Provider<Context> contextProvider) {
    return new SessionStoreFactory(module, contextProvider);
  }

  public static DockingStateObserver provideSessionStore(CoreServiceModule module, Context context) {
    return Preconditions.checkNotNull(module.createDockingStateObserver(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
