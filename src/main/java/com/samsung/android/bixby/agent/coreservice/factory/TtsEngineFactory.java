package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.tts.TtsEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls createTtsEngine again and keeps nothing here. A null return throws
 * NullPointerException instead of being injected.
 */
public final class TtsEngineFactory implements Factory<TtsEngine> {
  private final ServiceModule module;

  public TtsEngineFactory(ServiceModule module) {
    this.module = module;
  }

  public static TtsEngineFactory create(ServiceModule module) {
    return new TtsEngineFactory(module);
  }

  public static TtsEngine provide(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.createTtsEngine(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TtsEngine get() {
    return provide(module);
  }
}
