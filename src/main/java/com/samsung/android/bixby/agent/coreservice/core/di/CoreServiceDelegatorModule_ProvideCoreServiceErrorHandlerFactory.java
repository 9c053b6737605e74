/*
 * Supplies a CoreServiceErrorHandler for injection. It gathers nine dependencies from their
 * providers and hands them, with the module, to the module's provideCoreServiceErrorHandler
 * method. The providers are captured once at construction and stay fixed. On each get(), eight of
 * them are asked for a value right then, while the Summary provider is only wrapped in a Lazy, so
 * no Summary is requested until the handler asks for it. The static provideCoreServiceErrorHandler
 * method holds the module call and the null check, so it can also be used with values already in
 * hand; create is an alternative to the constructor.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.delegator.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.delegator.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.coreservice.delegator.PdsSyncExecutor;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.state.CoreServiceState;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.Summary;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideCoreServiceErrorHandlerFactory implements Factory<CoreServiceErrorHandler> {
  /**
   * Module whose provideCoreServiceErrorHandler does the real construction; it is held for the
   * factory's life and used as the receiver on every get().
   */
  public final CoreServiceDelegatorModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<TimerManager> timerManagerProvider;

  /**
   * Supplies the map from registered capsule listeners to the Handler paired with each one; the
   * map obtained at get() time is passed to the module as is.
   */
  public final Provider<Map<IBixbyCapsuleListener, Handler>> bixbyCapsuleListenerMapProvider;

  public final Provider<PdsSyncExecutor> pdsSyncExecutorProvider;

  public final Provider<CoreServiceState> coreServiceStateProvider;

  /**
   * Never queried directly in get(); it is wrapped by DoubleCheck.lazy, so a Summary is requested
   * only on the first Lazy.get() and that same value is returned on later calls to that Lazy.
   */
  public final Provider<Summary> summaryProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  /**
   * Only stores the module and the providers; nothing is resolved here, so no dependency is
   * touched until get() runs.
   */
  public CoreServiceDelegatorModule_ProvideCoreServiceErrorHandlerFactory(
      CoreServiceDelegatorModule module, Provider<Context> contextProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<Map<IBixbyCapsuleListener, Handler>> bixbyCapsuleListenerMapProvider,
      Provider<PdsSyncExecutor> pdsSyncExecutorProvider,
      Provider<CoreServiceState> coreServiceStateProvider, Provider<Summary> summaryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.bixbyCapsuleListenerMapProvider = bixbyCapsuleListenerMapProvider;
    this.pdsSyncExecutorProvider = pdsSyncExecutorProvider;
    this.coreServiceStateProvider = coreServiceStateProvider;
    this.summaryProvider = summaryProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  @Override
  public CoreServiceErrorHandler get() {
    // Arguments are evaluated left to right, so the providers are queried in this order, from
    // context to history. If one throws, the ones after it are not queried and no handler is
    // built.
    return provideCoreServiceErrorHandler(module, contextProvider.get(),
        coreServiceInternalProvider.get(), authenticationManagerProvider.get(),
        timerManagerProvider.get(), bixbyCapsuleListenerMapProvider.get(),
        pdsSyncExecutorProvider.get(), coreServiceStateProvider.get(), DoubleCheck.lazy(summaryProvider), bixbyHistoryProvider.get());
  }

  /**
   * Builds a factory from the same arguments as the constructor; nothing is requested from any
   * provider until get() runs.
   */
  public static CoreServiceDelegatorModule_ProvideCoreServiceErrorHandlerFactory create(
      CoreServiceDelegatorModule module, Provider<Context> contextProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<Map<IBixbyCapsuleListener, Handler>> bixbyCapsuleListenerMapProvider,
      Provider<PdsSyncExecutor> pdsSyncExecutorProvider,
      Provider<CoreServiceState> coreServiceStateProvider, Provider<Summary> summaryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    return new CoreServiceDelegatorModule_ProvideCoreServiceErrorHandlerFactory(module, contextProvider, coreServiceInternalProvider, authenticationManagerProvider, timerManagerProvider, bixbyCapsuleListenerMapProvider, pdsSyncExecutorProvider, coreServiceStateProvider, summaryProvider, bixbyHistoryProvider);
  }

  public static CoreServiceErrorHandler provideCoreServiceErrorHandler(
      CoreServiceDelegatorModule instance, Context context,
      ICoreServiceInternal coreServiceInternal, AuthenticationManager authenticationManager,
      TimerManager timerManager,
      Map<IBixbyCapsuleListener, Handler> bixbyCapsuleListenerMap,
      PdsSyncExecutor pdsSyncExecutor, CoreServiceState coreServiceState, Lazy<Summary> summary, BixbyHistory bixbyHistory) {
    // A null result from the module method is turned into a NullPointerException carrying this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideCoreServiceErrorHandler(context, coreServiceInternal, authenticationManager, timerManager, bixbyCapsuleListenerMap, pdsSyncExecutor, coreServiceState, summary, bixbyHistory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
