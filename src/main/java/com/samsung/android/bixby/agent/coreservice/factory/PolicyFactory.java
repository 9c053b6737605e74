/*
 * Builds the TimestampProvider by passing history, thread pool manager and TTS manager to
 * CoreServiceModule2.createTimestampProvider. get() resolves the three providers eagerly on every
 * call, and provide() rejects a null result with NullPointerException. The TimestampProvider
 * produced is the input ControllerFactory needs for its ProgressListener.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.subscriber.TimestampProvider;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.tts.TtsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PolicyFactory implements Factory<TimestampProvider> {
  private final CoreServiceModule2 module;

  private final Provider<BixbyHistory> session;

  private final Provider<ThreadPoolManager> dispatcher;

  private final Provider<TtsManager> reader;

  /**
   * Only stores the providers, so no history, thread pool or TTS manager is created until get().
   */
  public PolicyFactory(CoreServiceModule2 module, Provider<BixbyHistory> session,
      Provider<ThreadPoolManager> dispatcher, Provider<TtsManager> reader) {
    this.module = module;
    this.session = session;
    this.dispatcher = dispatcher;
    this.reader = reader;
  }

  public static PolicyFactory create(CoreServiceModule2 module, Provider<BixbyHistory> session,
      Provider<ThreadPoolManager> dispatcher, Provider<TtsManager> reader) {
    return new PolicyFactory(module, session, dispatcher, reader);
  }

  public static TimestampProvider provide(CoreServiceModule2 module, BixbyHistory session,
      ThreadPoolManager dispatcher, TtsManager reader) {
    return Preconditions.checkNotNull(module.createTimestampProvider(session, dispatcher, reader), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TimestampProvider get() {
    // Resolution order is session, then dispatcher, then reader, matching the module's parameter
    // order.
    return provide(module, session.get(), dispatcher.get(), reader.get());
  }
}
