/*
 * Builds instances of its Factory type by passing the provided context to
 * CoreServiceModule.createNetworkClient and wrapping the result in a non-null check.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.clientid.GoogleClientIdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleClientIdManagerFactory implements Factory<GoogleClientIdManager> {
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  public GoogleClientIdManagerFactory(CoreServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static GoogleClientIdManagerFactory create(CoreServiceModule module, Provider<Context> contextProvider) {
    return new GoogleClientIdManagerFactory(module, contextProvider);
  }

  public static GoogleClientIdManager provideGoogleClientIdManager(CoreServiceModule module, Context context) {
    // The module method used here is createNetworkClient, and its return type must be assignable
    // to this factory's type. A null result throws NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(module.createNetworkClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GoogleClientIdManager get() {
    return provideGoogleClientIdManager(module, contextProvider.get());
  }
}
