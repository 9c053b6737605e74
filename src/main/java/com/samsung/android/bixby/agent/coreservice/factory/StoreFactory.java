/*
 * Supplies an NlEpdManager from CoreServiceModule.createNlEpdManager, which needs no dependencies.
 * get() calls the module on every invocation, and checkNotNull throws NullPointerException if it
 * returns null.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.lifecycle.NlEpdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory<NlEpdManager> {
  private final CoreServiceModule module;

  public StoreFactory(CoreServiceModule module) {
    this.module = module;
  }

  public static StoreFactory create(CoreServiceModule module) {
    return new StoreFactory(module);
  }

  public static NlEpdManager provide(CoreServiceModule module) {
    return Preconditions.checkNotNull(module.createNlEpdManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NlEpdManager get() {
    return provide(module);
  }
}
