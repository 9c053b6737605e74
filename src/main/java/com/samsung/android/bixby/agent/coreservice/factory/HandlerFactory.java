/*
 * Hands Dagger the Handler returned by ServiceDependencies.getHandler(), calling it again on each
 * get() and throwing a NullPointerException if it yields null.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerFactory implements Factory<Handler> {
  private final ServiceDependencies module;

  public HandlerFactory(ServiceDependencies module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static HandlerFactory create(ServiceDependencies module) {
    return new HandlerFactory(module);
  }

  public static Handler provideHandler(ServiceDependencies module) {
    return Preconditions.checkNotNull(module.getHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
