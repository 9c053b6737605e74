/*
 * Adapts the module's information-provider method to the dagger Factory interface. get() resolves
 * the history from its provider and returns a new anonymous provider that reads that history on
 * each query.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.connection.grpc.BaseRequestCreator;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideInformationProviderFactory implements Factory<BaseRequestCreator.InformationProvider> {
  public final ConnectionModule module;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public ConnectionModule_ProvideInformationProviderFactory(ConnectionModule module,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  @Override
  public BaseRequestCreator.InformationProvider get() {
    // Called once per get(); the resulting object holds this history instance for its whole life.
    return provideInformationProvider(module, bixbyHistoryProvider.get());
  }

  public static ConnectionModule_ProvideInformationProviderFactory create(ConnectionModule module,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    return new ConnectionModule_ProvideInformationProviderFactory(module, bixbyHistoryProvider);
  }

  public static BaseRequestCreator.InformationProvider provideInformationProvider(
      ConnectionModule instance, BixbyHistory bixbyHistory) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideInformationProvider(bixbyHistory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
