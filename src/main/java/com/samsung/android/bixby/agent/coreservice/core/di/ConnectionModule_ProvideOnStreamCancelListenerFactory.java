/*
 * Adapts the module's stream-cancel listener method to the dagger Factory interface. get()
 * resolves the core service internal and history at once, but wraps the summary provider in a
 * DoubleCheck lazy, so the summary is not built until a stream first disconnects. The static
 * helper rejects a null result.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.connection.OnStreamCancelListener;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.Summary;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideOnStreamCancelListenerFactory implements Factory<OnStreamCancelListener> {
  public final ConnectionModule module;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<Summary> summaryProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public ConnectionModule_ProvideOnStreamCancelListenerFactory(ConnectionModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<Summary> summaryProvider, Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.summaryProvider = summaryProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  @Override
  public OnStreamCancelListener get() {
    // Only the summary is lazy; across later disconnects the same lazy returns one summary
    // instance.
    return provideOnStreamCancelListener(module, coreServiceInternalProvider.get(), DoubleCheck.lazy(summaryProvider), bixbyHistoryProvider.get());
  }

  public static ConnectionModule_ProvideOnStreamCancelListenerFactory create(ConnectionModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<Summary> summaryProvider, Provider<BixbyHistory> bixbyHistoryProvider) {
    return new ConnectionModule_ProvideOnStreamCancelListenerFactory(module, coreServiceInternalProvider, summaryProvider, bixbyHistoryProvider);
  }

  public static OnStreamCancelListener provideOnStreamCancelListener(ConnectionModule instance,
      ICoreServiceInternal coreServiceInternal, Lazy<Summary> summaryLazy,
      BixbyHistory bixbyHistory) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOnStreamCancelListener(coreServiceInternal, summaryLazy, bixbyHistory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
