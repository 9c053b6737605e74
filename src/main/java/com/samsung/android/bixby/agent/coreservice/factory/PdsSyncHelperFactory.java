/*
 * Provides a PdsSyncHelper by calling ServiceModule.createPdsSyncHelper, which takes no arguments.
 * get() delegates to the static provide(), and a null result throws NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.conversation.PdsSyncHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdsSyncHelperFactory implements Factory<PdsSyncHelper> {
  private final ServiceModule module;

  public PdsSyncHelperFactory(ServiceModule module) {
    this.module = module;
  }

  public static PdsSyncHelperFactory create(ServiceModule module) {
    return new PdsSyncHelperFactory(module);
  }

  public static PdsSyncHelper provide(ServiceModule module) {
    return Preconditions.checkNotNull(module.createPdsSyncHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PdsSyncHelper get() {
    // Nothing is cached here, so every get() calls the module again.
    return provide(module);
  }
}
