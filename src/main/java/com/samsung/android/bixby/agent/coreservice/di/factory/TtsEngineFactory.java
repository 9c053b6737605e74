package com.samsung.android.bixby.agent.coreservice.di.factory;

import com.samsung.android.bixby.agent.tts.TtsEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideTtsEngine again and keeps nothing here. A null return throws
 * NullPointerException instead of being injected.
 */
public final class TtsEngineFactory implements Factory<TtsEngine> {
  private final CoreServiceModule module;

  public TtsEngineFactory(CoreServiceModule module) {
    this.module = module;
  }

  public static TtsEngineFactory create(CoreServiceModule module) {
    return new TtsEngineFactory(module);
  }

  public static TtsEngine provide(CoreServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideTtsEngine(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TtsEngine get() {
    return provide(module);
  }
}
