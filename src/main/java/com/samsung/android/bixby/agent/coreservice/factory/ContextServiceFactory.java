/*
 * Each get() resolves the Context provider again and hands it to provideContextService, which
 * rejects a null module result with a NullPointerException. The factory itself keeps no instance
 * between calls.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.companion.CompanionAppSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CompanionAppSource, produced by RequestResponseModule.createContextHelper from a Context
 * alone.
 */
public final class ContextServiceFactory implements Factory<CompanionAppSource> {
  private final RequestResponseModule module;

  private final Provider<Context> context;

  public ContextServiceFactory(RequestResponseModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public CompanionAppSource get() {
    return provideContextService(module, context.get());
  }

  public static ContextServiceFactory create(RequestResponseModule module, Provider<Context> context) {
    return new ContextServiceFactory(module, context);
  }

  public static CompanionAppSource provideContextService(
      RequestResponseModule instance, Context context) {
    // checkNotNull returns the module's value as is when it is non-null, so any reuse of one
    // CompanionAppSource must be arranged outside this class.
    return Preconditions.checkNotNull(instance.createContextHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
