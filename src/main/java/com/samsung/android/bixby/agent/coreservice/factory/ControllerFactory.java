/*
 * Supplies a ProgressListener by passing a TimestampProvider to CoreServiceModule2.asStatusSource.
 * get() resolves the TimestampProvider on each call, and provide() rejects a null result with
 * NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.subscriber.TimestampProvider;
import com.samsung.android.bixby.agent.api.ProgressListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<ProgressListener> {
  private final CoreServiceModule2 module;

  private final Provider<TimestampProvider> state;

  public ControllerFactory(CoreServiceModule2 module, Provider<TimestampProvider> state) {
    this.module = module;
    this.state = state;
  }

  public static ControllerFactory create(CoreServiceModule2 module, Provider<TimestampProvider> state) {
    return new ControllerFactory(module, state);
  }

  /**
   * Static, so code that already holds a TimestampProvider can call it without a factory instance.
   */
  public static ProgressListener provide(CoreServiceModule2 module,
      TimestampProvider timestampProvider) {
    return Preconditions.checkNotNull(module.asStatusSource(timestampProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProgressListener get() {
    return provide(module, state.get());
  }
}
