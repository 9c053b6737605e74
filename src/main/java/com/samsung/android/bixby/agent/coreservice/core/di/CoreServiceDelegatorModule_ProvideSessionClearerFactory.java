/*
 * Supplies a SessionClearer by resolving six dependencies, among them a map of core listeners to
 * Handlers, and passing them with the module to provideSessionClearer. The providers are set once
 * in the constructor, and each get() queries all of them in order. The static
 * provideSessionClearer method does the module call and the null check, so it can also take values
 * that are already resolved.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.coreservice.delegator.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.UnlockReceiver;
import com.samsung.android.bixby.agent.coreservice.state.CoreServiceState;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideSessionClearerFactory implements Factory<SessionClearer> {
  public final CoreServiceDelegatorModule module;

  public final Provider<PlatformResponseHandler> platformResponseHandlerProvider;

  public final Provider<UnlockReceiver> unlockReceiverProvider;

  public final Provider<TimerManager> timerManagerProvider;

  /**
   * Supplies the map pairing each registered IBixbyCoreListener with a Handler; the map returned
   * at get() time is handed to the module unchanged.
   */
  public final Provider<Map<IBixbyCoreListener, Handler>> bixbyCoreListenerMapProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public final Provider<CoreServiceState> coreServiceStateProvider;

  /**
   * Only stores references; nothing is resolved until get() is called.
   */
  public CoreServiceDelegatorModule_ProvideSessionClearerFactory(
      CoreServiceDelegatorModule module,
      Provider<PlatformResponseHandler> platformResponseHandlerProvider,
      Provider<UnlockReceiver> unlockReceiverProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<Map<IBixbyCoreListener, Handler>> bixbyCoreListenerMapProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<CoreServiceState> coreServiceStateProvider) {
    this.module = module;
    this.platformResponseHandlerProvider = platformResponseHandlerProvider;
    this.unlockReceiverProvider = unlockReceiverProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.bixbyCoreListenerMapProvider = bixbyCoreListenerMapProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.coreServiceStateProvider = coreServiceStateProvider;
  }

  @Override
  public SessionClearer get() {
    // Each provider is asked once per call, in this order, and a failure in one stops the rest
    // from being asked.
    return provideSessionClearer(module, platformResponseHandlerProvider.get(), unlockReceiverProvider.get(), timerManagerProvider.get(), bixbyCoreListenerMapProvider.get(), bixbyHistoryProvider.get(), coreServiceStateProvider.get());
  }

  public static CoreServiceDelegatorModule_ProvideSessionClearerFactory create(
      CoreServiceDelegatorModule module,
      Provider<PlatformResponseHandler> platformResponseHandlerProvider,
      Provider<UnlockReceiver> unlockReceiverProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<Map<IBixbyCoreListener, Handler>> bixbyCoreListenerMapProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<CoreServiceState> coreServiceStateProvider) {
    // Forwards to the constructor with the arguments in the same order.
    return new CoreServiceDelegatorModule_ProvideSessionClearerFactory(module, platformResponseHandlerProvider, unlockReceiverProvider, timerManagerProvider, bixbyCoreListenerMapProvider, bixbyHistoryProvider, coreServiceStateProvider);
  }

  public static SessionClearer provideSessionClearer(CoreServiceDelegatorModule instance,
      PlatformResponseHandler platformResponseHandler, UnlockReceiver unlockReceiver,
      TimerManager timerManager,
      Map<IBixbyCoreListener, Handler> bixbyCoreListenerMap,
      BixbyHistory bixbyHistory, CoreServiceState coreServiceState) {
    // Turns a null result from the module into a NullPointerException with this message rather
    // than returning it.
    return Preconditions.checkNotNull(instance.provideSessionClearer(platformResponseHandler, unlockReceiver, timerManager, bixbyCoreListenerMap, bixbyHistory, coreServiceState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
