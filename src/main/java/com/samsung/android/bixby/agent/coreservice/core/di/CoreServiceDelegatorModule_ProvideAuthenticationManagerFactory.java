/*
 * Provides AuthenticationManager instances to Dagger. It resolves Context and Handler eagerly and
 * CloudService lazily, then calls CoreServiceDelegatorModule.provideAuthenticationManager and
 * null-checks the result.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.coreservice.delegator.AuthenticationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideAuthenticationManagerFactory
    implements Factory<AuthenticationManager> {
  public final CoreServiceDelegatorModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Handler> handlerProvider;

  /**
   * get never calls this provider directly; it only wraps it, so resolving CloudService waits
   * until the manager first asks for it.
   */
  public final Provider<CloudService> cloudServiceProvider;

  public CoreServiceDelegatorModule_ProvideAuthenticationManagerFactory(
      CoreServiceDelegatorModule module,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider,
      Provider<CloudService> cloudServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.cloudServiceProvider = cloudServiceProvider;
  }

  @Override
  public AuthenticationManager get() {
    // DoubleCheck.lazy builds a new Lazy on every get. Each AuthenticationManager therefore
    // resolves CloudService at most once through its own memoizing wrapper, and two managers do
    // not share one Lazy.
    return provideAuthenticationManager(module, contextProvider.get(), handlerProvider.get(), DoubleCheck.lazy(cloudServiceProvider));
  }

  public static CoreServiceDelegatorModule_ProvideAuthenticationManagerFactory create(
      CoreServiceDelegatorModule module,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider,
      Provider<CloudService> cloudServiceProvider) {
    return new CoreServiceDelegatorModule_ProvideAuthenticationManagerFactory(module, contextProvider, handlerProvider, cloudServiceProvider);
  }

  /**
   * Takes a Lazy that is already built, so callers of this helper choose the wrapper themselves.
   */
  public static AuthenticationManager provideAuthenticationManager(
      CoreServiceDelegatorModule instance, Context context, Handler coreHandler,
      Lazy<CloudService> cloudService) {
    // If the module returns null, this raises NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideAuthenticationManager(context, coreHandler, cloudService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
