/*
 * Builds a TimeListener from the voice-service controller, fetched at once, plus the database and
 * a replay-transaction handler, each wrapped in a Lazy. The static proxy passes them to
 * ServiceModule.createTimeListener and turns a null result into a NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.conversation.ReplayTransactionHandler;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.TimeListener;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeListenerFactory implements Factory<TimeListener> {
  private final ServiceModule module;

  private final Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider;

  /**
   * Never called during get(); it is called only when the listener calls get() on its Lazy.
   */
  private final Provider<Database> databaseProvider;

  /**
   * Deferred like the database; the two Lazies are independent, so opening one does not fetch the
   * other.
   */
  private final Provider<ReplayTransactionHandler> replayTransactionHandlerProvider;

  public TimeListenerFactory(
      ServiceModule module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<Database> databaseProvider,
      Provider<ReplayTransactionHandler> replayTransactionHandlerProvider) {
    this.module = module;
    this.voiceServiceControllerProvider = voiceServiceControllerProvider;
    this.databaseProvider = databaseProvider;
    this.replayTransactionHandlerProvider = replayTransactionHandlerProvider;
  }

  public static TimeListenerFactory create(
      ServiceModule module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<Database> databaseProvider,
      Provider<ReplayTransactionHandler> replayTransactionHandlerProvider) {
    return new TimeListenerFactory(
        module, voiceServiceControllerProvider, databaseProvider, replayTransactionHandlerProvider);
  }

  /**
   * Proxies {@link ServiceModule#createTimeListener(ExtendedVoiceServiceController, Lazy,
   * Lazy)}.
   */
  public static TimeListener proxyCreateTimeListener(
      ServiceModule instance,
      ExtendedVoiceServiceController voiceServiceController,
      Lazy<Database> database,
      Lazy<ReplayTransactionHandler> replayTransactionHandler) {
    // Exceptions from the module are not caught; only a null return is converted.
    return Preconditions.checkNotNull(
        instance.createTimeListener(voiceServiceController, database, replayTransactionHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TimeListener get() {
    // Only voiceServiceControllerProvider runs here. For example, if the database provider would
    // throw, get() still succeeds and the failure appears later, when the listener first opens
    // that Lazy.
    return proxyCreateTimeListener(
        module,
        voiceServiceControllerProvider.get(),
        DoubleCheck.lazy(databaseProvider),
        DoubleCheck.lazy(replayTransactionHandlerProvider));
  }
}
