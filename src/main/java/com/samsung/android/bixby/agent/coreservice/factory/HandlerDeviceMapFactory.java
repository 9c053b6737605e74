/*
 * Provides the AgentListener-to-Handler map from CoreServiceModule2. This factory keeps no
 * instance, so each get() yields a separate empty ConcurrentHashMap, and sharing one registry
 * depends on how the binding is scoped.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class HandlerDeviceMapFactory implements Factory<Map<AgentListener, Handler>> {
  private final CoreServiceModule2 module;

  public HandlerDeviceMapFactory(CoreServiceModule2 module) {
    this.module = module;
  }

  @Override
  public Map<AgentListener, Handler> get() {
    return provideDeviceHandlerMap(module);
  }

  public static HandlerDeviceMapFactory create(CoreServiceModule2 module) {
    return new HandlerDeviceMapFactory(module);
  }

  public static Map<AgentListener, Handler> provideDeviceHandlerMap(CoreServiceModule2 module) {
    // A null map from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(module.createDeviceHandlers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
