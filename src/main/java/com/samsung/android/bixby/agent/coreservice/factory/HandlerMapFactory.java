/*
 * Provides the BixbyStateListener-to-Handler map from CoreServiceModule2. This factory keeps no
 * instance, so each get() yields a separate empty ConcurrentHashMap, and sharing one registry
 * depends on how the binding is scoped.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.os.Handler;

import com.samsung.android.bixby.agent.BixbyStateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class HandlerMapFactory implements Factory<Map<BixbyStateListener, Handler>> {
  private final CoreServiceModule2 module;

  public HandlerMapFactory(CoreServiceModule2 module) {
    this.module = module;
  }

  @Override
  public Map<BixbyStateListener, Handler> get() {
    return provideHandlerMap(module);
  }

  public static HandlerMapFactory create(CoreServiceModule2 module) {
    return new HandlerMapFactory(module);
  }

  public static Map<BixbyStateListener, Handler> provideHandlerMap(CoreServiceModule2 module) {
    // A null map from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(module.createFactoryHandlers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
