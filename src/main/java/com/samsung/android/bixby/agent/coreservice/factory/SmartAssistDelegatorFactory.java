/*
 * Supplies SmartAssistDelegatorImpl through ServiceBindingModule.createServiceBinder, which
 * receives a context, a ContextualService and an OnDeviceCesConnection. A ContextualServiceFactory
 * can serve as the ContextualService provider, since it is itself a Provider, and it calls
 * createBindingPolicy on a ServiceBindingModule. get() resolves the context, the contextual
 * service and the connection in that order. The static provideSmartAssistDelegatorImpl then
 * rejects a null result.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.smartassist.api.ContextualService;
import com.samsung.android.bixby.agent.coreservice.conversation.SmartAssistDelegatorImpl;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartAssistDelegatorFactory implements Factory<SmartAssistDelegatorImpl> {
  private final ServiceBindingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ContextualService> contextualServiceProvider;

  private final Provider<OnDeviceCesConnection> onDeviceCesConnectionProvider;

  public SmartAssistDelegatorFactory(ServiceBindingModule module, Provider<Context> contextProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<OnDeviceCesConnection> onDeviceCesConnectionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contextualServiceProvider = contextualServiceProvider;
    this.onDeviceCesConnectionProvider = onDeviceCesConnectionProvider;
  }

  public static SmartAssistDelegatorFactory create(ServiceBindingModule module,
      Provider<Context> contextProvider, Provider<ContextualService> contextualServiceProvider,
      Provider<OnDeviceCesConnection> onDeviceCesConnectionProvider) {
    return new SmartAssistDelegatorFactory(module, contextProvider, contextualServiceProvider, onDeviceCesConnectionProvider);
  }

  public static SmartAssistDelegatorImpl provideSmartAssistDelegatorImpl(
      ServiceBindingModule module, Context context, ContextualService contextualService,
      OnDeviceCesConnection onDeviceCesConnection) {
    return Preconditions.checkNotNull(module.createServiceBinder(context, contextualService, onDeviceCesConnection), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SmartAssistDelegatorImpl get() {
    // Unlike the Lazy-wrapped CloudService in other factories here, the ContextualService is
    // resolved eagerly. When its provider is a ContextualServiceFactory, building a delegator also
    // triggers createBindingPolicy.
    return provideSmartAssistDelegatorImpl(module, contextProvider.get(), contextualServiceProvider.get(), onDeviceCesConnectionProvider.get());
  }
}
