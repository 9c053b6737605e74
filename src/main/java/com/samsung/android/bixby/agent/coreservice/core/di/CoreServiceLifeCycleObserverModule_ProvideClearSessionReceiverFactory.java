/*
 * Dagger factory that produces a ClearSessionReceiver. get() asks the context and SessionClearer
 * providers for their current values and passes them to the module method. Nothing is cached, so
 * each get() calls both providers again and builds a new receiver.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.delegator.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ClearSessionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideClearSessionReceiverFactory implements Factory<ClearSessionReceiver> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SessionClearer> sessionClearerProvider;

  public CoreServiceLifeCycleObserverModule_ProvideClearSessionReceiverFactory(
      CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider,
      Provider<SessionClearer> sessionClearerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionClearerProvider = sessionClearerProvider;
  }

  @Override
  public ClearSessionReceiver get() {
    // Both dependencies are resolved eagerly, context first; neither one is deferred through a
    // Lazy.
    return provideClearSessionReceiver(module, contextProvider.get(), sessionClearerProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvideClearSessionReceiverFactory create(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider, Provider<SessionClearer> sessionClearerProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideClearSessionReceiverFactory(module, contextProvider, sessionClearerProvider);
  }

  /**
   * Static path used by get(). A null from the module method raises a NullPointerException
   * carrying the message instead of being returned.
   */
  public static ClearSessionReceiver provideClearSessionReceiver(CoreServiceLifeCycleObserverModule instance, Context context, SessionClearer sessionClearer) {
    return Preconditions.checkNotNull(instance.provideClearSessionReceiver(context, sessionClearer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
