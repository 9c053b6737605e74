/*
 * Supplies ContextualService by taking one context from its provider and passing it to
 * ServiceBindingModule.createBindingPolicy, with the static provideContextualService adding a
 * non-null check.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.smartassist.api.ContextualService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextualServiceFactory implements Factory<ContextualService> {
  private final ServiceBindingModule module;

  private final Provider<Context> contextProvider;

  public ContextualServiceFactory(ServiceBindingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextualServiceFactory create(ServiceBindingModule module, Provider<Context> contextProvider) {
    return new ContextualServiceFactory(module, contextProvider);
  }

  public static ContextualService provideContextualService(ServiceBindingModule module, Context context) {
    // A null from createBindingPolicy is not passed on: checkNotNull throws NullPointerException
    // with this message, so callers of get() never receive null.
    return Preconditions.checkNotNull(module.createBindingPolicy(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContextualService get() {
    return provideContextualService(module, contextProvider.get());
  }
}
