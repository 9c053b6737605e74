/*
 * Each get() obtains a SmartAssistDelegatorImpl from its provider and passes it through
 * ServiceBindingModule.toBinder, which returns that same object. This factory caches nothing, so
 * whether UriResolver and SmartAssistDelegatorImpl users share one instance depends on the
 * delegator binding's scope.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.conversation.UriResolver;
import com.samsung.android.bixby.agent.coreservice.conversation.SmartAssistDelegatorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the SmartAssistDelegatorImpl as its UriResolver interface.
 */
public final class ServiceBinderFactory implements Factory<UriResolver> {
  private final ServiceBindingModule module;

  private final Provider<SmartAssistDelegatorImpl> binderProvider;

  public ServiceBinderFactory(ServiceBindingModule module,
      Provider<SmartAssistDelegatorImpl> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  @Override
  public UriResolver get() {
    return provideServiceBinder(module, binderProvider.get());
  }

  public static ServiceBinderFactory create(ServiceBindingModule module,
      Provider<SmartAssistDelegatorImpl> binderProvider) {
    return new ServiceBinderFactory(module, binderProvider);
  }

  public static UriResolver provideServiceBinder(ServiceBindingModule module,
      SmartAssistDelegatorImpl binder) {
    // A null result from toBinder raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.toBinder(binder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
