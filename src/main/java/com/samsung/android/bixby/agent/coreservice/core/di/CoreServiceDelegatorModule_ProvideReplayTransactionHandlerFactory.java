/*
 * Supplies a ReplayTransactionHandler by gathering six dependencies and handing them, with the
 * module, to its provideReplayTransactionHandler method. The providers are kept from construction,
 * and each one is queried on every get(). The static method holds the module call and the null
 * check, so it can be called directly with values that are already resolved.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.coreservice.delegator.ReplayTransactionHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.renderer.IRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideReplayTransactionHandlerFactory implements Factory<ReplayTransactionHandler> {
  public final CoreServiceDelegatorModule module;

  public final Provider<PlatformResponseHandler> platformResponseHandlerProvider;

  /**
   * Despite the name, this supplies a Database, which the module receives as its
   * transactionsRepository parameter.
   */
  public final Provider<Database> transactionsRepositoryProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public final Provider<IRenderer> rendererProvider;

  public final Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

  /**
   * Despite the name, this supplies a ThreadPoolLifeCycleObserver, which is passed as the last
   * module argument.
   */
  public final Provider<ThreadPoolLifeCycleObserver> threadPoolProvider;

  public CoreServiceDelegatorModule_ProvideReplayTransactionHandlerFactory(
      CoreServiceDelegatorModule module,
      Provider<PlatformResponseHandler> platformResponseHandlerProvider,
      Provider<Database> transactionsRepositoryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider, Provider<IRenderer> rendererProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
    // Assignments only; the providers are not queried until get(), so constructing the factory
    // resolves nothing.
    this.module = module;
    this.platformResponseHandlerProvider = platformResponseHandlerProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.rendererProvider = rendererProvider;
    this.bixbyRequestCreatorProvider = bixbyRequestCreatorProvider;
    this.threadPoolProvider = threadPoolProvider;
  }

  @Override
  public ReplayTransactionHandler get() {
    // Queries the providers in argument order; an exception from any of them ends the call before
    // the module is reached.
    return provideReplayTransactionHandler(module, platformResponseHandlerProvider.get(), transactionsRepositoryProvider.get(), bixbyHistoryProvider.get(), rendererProvider.get(), bixbyRequestCreatorProvider.get(), threadPoolProvider.get());
  }

  public static CoreServiceDelegatorModule_ProvideReplayTransactionHandlerFactory create(
      CoreServiceDelegatorModule module,
      Provider<PlatformResponseHandler> platformResponseHandlerProvider,
      Provider<Database> transactionsRepositoryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider, Provider<IRenderer> rendererProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
    // Passes the providers unchanged to the constructor, in the same order.
    return new CoreServiceDelegatorModule_ProvideReplayTransactionHandlerFactory(module, platformResponseHandlerProvider, transactionsRepositoryProvider, bixbyHistoryProvider, rendererProvider, bixbyRequestCreatorProvider, threadPoolProvider);
  }

  public static ReplayTransactionHandler provideReplayTransactionHandler(
      CoreServiceDelegatorModule instance,
      PlatformResponseHandler platformResponseHandler,
      Database transactionsRepository, BixbyHistory bixbyHistory,
      IRenderer renderer, BixbyRequestCreator bixbyRequestCreator,
      ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // yields null.
    return Preconditions.checkNotNull(instance.provideReplayTransactionHandler(platformResponseHandler, transactionsRepository, bixbyHistory, renderer, bixbyRequestCreator, threadPoolLifeCycleObserver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
