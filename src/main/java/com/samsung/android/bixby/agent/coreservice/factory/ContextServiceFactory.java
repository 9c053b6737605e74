package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.companion.CompanionAppSource;

import e.c.d_2;
import e.c.f_2;

import g.a.a;

/**
 * Supplies a CompanionAppSource, produced by ServiceModule3.createContextHelper from a Context
 * alone.
 */
public final class ContextServiceFactory implements d_2<CompanionAppSource> {
  private final ServiceModule3 module;

  private final a<Context> context;

  public ContextServiceFactory(ServiceModule3 module, a<Context> context) {
    this.module = module;
    this.context = context;
  }

  /**
   * The Context is resolved on every call, and this class keeps no earlier result.
   */
  @Override
  public CompanionAppSource get() {
    return provideContextService(module, context.get());
  }

  public static ContextServiceFactory create(ServiceModule3 module, a<Context> context) {
    return new ContextServiceFactory(module, context);
  }

  public static CompanionAppSource provideContextService(
      ServiceModule3 instance, Context context) {
    return f_2.c(instance.createContextHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
