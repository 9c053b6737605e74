/*
 * Supplies a TimerManager by resolving a Context, a Handler, a map from capsule listeners to
 * Handlers and a BixbyHistory, then passing them to the module's provideTimerManager. get forwards
 * through the static provideTimerManager, which throws rather than return null. Nothing is cached,
 * so each get builds again from fresh provider calls.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideTimerManagerFactory
    implements Factory<TimerManager> {
  public final CoreServiceDelegatorModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Handler> handlerProvider;

  /**
   * The provider is asked for this map on every get. Whether the same map object comes back each
   * time depends on how that provider is bound.
   */
  public final Provider<Map<IBixbyCapsuleListener, Handler>>
      bixbyCapsuleListenerMapProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public CoreServiceDelegatorModule_ProvideTimerManagerFactory(
      CoreServiceDelegatorModule module,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider,
      Provider<Map<IBixbyCapsuleListener, Handler>> bixbyCapsuleListenerMapProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.bixbyCapsuleListenerMapProvider = bixbyCapsuleListenerMapProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  /**
   * All four providers are called, in argument order, before the module method runs; none is
   * deferred behind a Lazy.
   */
  @Override
  public TimerManager get() {
    return provideTimerManager(
        module,
        contextProvider.get(),
        handlerProvider.get(),
        bixbyCapsuleListenerMapProvider.get(),
        bixbyHistoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical argument order.
   */
  public static CoreServiceDelegatorModule_ProvideTimerManagerFactory create(
      CoreServiceDelegatorModule module,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider,
      Provider<Map<IBixbyCapsuleListener, Handler>> bixbyCapsuleListenerMapProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    return new CoreServiceDelegatorModule_ProvideTimerManagerFactory(
        module,
        contextProvider,
        handlerProvider,
        bixbyCapsuleListenerMapProvider,
        bixbyHistoryProvider);
  }

  /**
   * Usable without a factory instance. A null from the module becomes a NullPointerException with
   * the message below.
   */
  public static TimerManager provideTimerManager(
      CoreServiceDelegatorModule instance,
      Context context,
      Handler handler,
      Map<IBixbyCapsuleListener, Handler> bixbyCapsuleListenerMap,
      BixbyHistory bixbyHistory) {
    return Preconditions.checkNotNull(
        instance.provideTimerManager(context, handler, bixbyCapsuleListenerMap, bixbyHistory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
