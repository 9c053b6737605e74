/*
 * Supplies InternalSubscribers by fetching an ICoreServiceInternal and a CoreServiceErrorHandler
 * and passing them to CoreServiceSubscriptionModule.provideInternalSubscribers. Both are resolved
 * eagerly on each get(). The module builds the result with new, so the null check never triggers.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.delegator.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.coreservice.subscription.InternalSubscribers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceSubscriptionModule_ProvideInternalSubscribersFactory implements Factory<InternalSubscribers> {
  public final CoreServiceSubscriptionModule module;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  /**
   * The handler object is needed only to bind its onBixbyError method; InternalSubscribers
   * receives that callback, not the handler.
   */
  public final Provider<CoreServiceErrorHandler> errorHandlerProvider;

  public CoreServiceSubscriptionModule_ProvideInternalSubscribersFactory(
      CoreServiceSubscriptionModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<CoreServiceErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public InternalSubscribers get() {
    // A null CoreServiceErrorHandler from the provider shows up as a NullPointerException inside
    // the module when the method reference is bound, before InternalSubscribers is constructed.
    return provideInternalSubscribers(module, coreServiceInternalProvider.get(), errorHandlerProvider.get());
  }

  public static CoreServiceSubscriptionModule_ProvideInternalSubscribersFactory create(
      CoreServiceSubscriptionModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<CoreServiceErrorHandler> errorHandlerProvider) {
    return new CoreServiceSubscriptionModule_ProvideInternalSubscribersFactory(module, coreServiceInternalProvider, errorHandlerProvider);
  }

  public static InternalSubscribers provideInternalSubscribers(CoreServiceSubscriptionModule instance,
      ICoreServiceInternal coreServiceInternal, CoreServiceErrorHandler errorHandler) {
    // This runs the same module call as get(), for callers that hold ready arguments.
    return Preconditions.checkNotNull(instance.provideInternalSubscribers(coreServiceInternal, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
