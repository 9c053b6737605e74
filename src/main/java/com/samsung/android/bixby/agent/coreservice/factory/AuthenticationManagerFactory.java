/*
 * Supplies AuthenticationManager objects by resolving a context and a handler eagerly and wrapping
 * the CloudService provider for later use, then delegating construction to
 * ServiceModule.createAuthenticationManager. The result passes a non-null check, so a null from
 * the module surfaces as NullPointerException in get().
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.request.CloudService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<CloudService> cloudServiceProvider;

  public AuthenticationManagerFactory(ServiceModule module, Provider<Context> contextProvider,
      Provider<Handler> handlerProvider, Provider<CloudService> cloudServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.cloudServiceProvider = cloudServiceProvider;
  }

  public static AuthenticationManagerFactory create(ServiceModule module, Provider<Context> contextProvider,
      Provider<Handler> handlerProvider, Provider<CloudService> cloudServiceProvider) {
    return new AuthenticationManagerFactory(module, contextProvider, handlerProvider, cloudServiceProvider);
  }

  public static AuthenticationManager provideAuthenticationManager(ServiceModule module, Context context,
      Handler handler, Lazy<CloudService> cloudService) {
    return Preconditions.checkNotNull(module.createAuthenticationManager(context, handler, cloudService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthenticationManager get() {
    // DoubleCheck.lazy wraps cloudServiceProvider, so no CloudService is created here; it is
    // fetched on the first Lazy.get() and the same instance is returned on later calls. Each get()
    // builds a new Lazy, so two managers do not share one cached value.
    return provideAuthenticationManager(module, contextProvider.get(), handlerProvider.get(), DoubleCheck.lazy(cloudServiceProvider));
  }
}
