/*
 * Creates IRefreshIntentExecutor instances by reading BixbyHistory and ThreadPoolLifeCycleObserver
 * from their providers on each get() and handing them to
 * CoreServiceModule.provideRefreshIntentExecutor. Nothing is stored between calls, so whether
 * executors or the thread-pool observer are shared is up to the providers passed to create() or
 * the constructor.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideRefreshIntentExecutorFactory
    implements Factory<IRefreshIntentExecutor> {
  public final CoreServiceModule module;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  /**
   * Observer passed straight through to the module; this class never inspects it.
   */
  public final Provider<ThreadPoolLifeCycleObserver> threadPoolProvider;

  public CoreServiceModule_ProvideRefreshIntentExecutorFactory(
      CoreServiceModule module,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
    this.module = module;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.threadPoolProvider = threadPoolProvider;
  }

  @Override
  public IRefreshIntentExecutor get() {
    return provideRefreshIntentExecutor(
        module, bixbyHistoryProvider.get(), threadPoolProvider.get());
  }

  public static CoreServiceModule_ProvideRefreshIntentExecutorFactory create(
      CoreServiceModule module,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
    return new CoreServiceModule_ProvideRefreshIntentExecutorFactory(
        module, bixbyHistoryProvider, threadPoolProvider);
  }

  /**
   * Static form for when the history and observer are already resolved; throws
   * NullPointerException with the message below if the module returns null.
   */
  public static IRefreshIntentExecutor provideRefreshIntentExecutor(
      CoreServiceModule instance,
      BixbyHistory bixbyHistory,
      ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver) {
    return Preconditions.checkNotNull(
        instance.provideRefreshIntentExecutor(bixbyHistory, threadPoolLifeCycleObserver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
