/*
 * Adapts the module's send-listener method to the dagger Factory interface. get() resolves the
 * history, refresh intent executor and core service state from their providers and passes them to
 * the module, which returns a lambda capturing all three. The listener is only built here; it runs
 * later, once per outgoing request. The static helper rejects a null result.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.connection.IBixbyRequestExecutor;
import com.samsung.android.bixby.agent.coreservice.state.CoreServiceState;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideOnSendRequestListenerFactory implements Factory<IBixbyRequestExecutor.OnSendRequestListener> {
  public final ConnectionModule module;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public final Provider<IRefreshIntentExecutor> refreshIntentExecutorProvider;

  public final Provider<CoreServiceState> coreServiceStateProvider;

  public ConnectionModule_ProvideOnSendRequestListenerFactory(ConnectionModule module,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<IRefreshIntentExecutor> refreshIntentExecutorProvider,
      Provider<CoreServiceState> coreServiceStateProvider) {
    this.module = module;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.refreshIntentExecutorProvider = refreshIntentExecutorProvider;
    this.coreServiceStateProvider = coreServiceStateProvider;
  }

  @Override
  public IBixbyRequestExecutor.OnSendRequestListener get() {
    // All three dependencies are resolved eagerly here, not when a request is sent, so the
    // listener keeps the instances current at this call.
    return provideOnSendRequestListener(module, bixbyHistoryProvider.get(), refreshIntentExecutorProvider.get(), coreServiceStateProvider.get());
  }

  public static ConnectionModule_ProvideOnSendRequestListenerFactory create(ConnectionModule module,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<IRefreshIntentExecutor> refreshIntentExecutorProvider,
      Provider<CoreServiceState> coreServiceStateProvider) {
    return new ConnectionModule_ProvideOnSendRequestListenerFactory(module, bixbyHistoryProvider, refreshIntentExecutorProvider, coreServiceStateProvider);
  }

  public static IBixbyRequestExecutor.OnSendRequestListener provideOnSendRequestListener(
      ConnectionModule instance, BixbyHistory bixbyHistory,
      IRefreshIntentExecutor refreshIntentExecutor, CoreServiceState coreServiceState) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOnSendRequestListener(bixbyHistory, refreshIntentExecutor, coreServiceState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
