/*
 * Dagger factory for HistoryDao: each get() fetches a MemberDatabase from the injected provider
 * and passes it to DaoModule.provideDao. It caches nothing itself; MemberComponent wraps it in
 * DoubleCheck.provider, so the DAO is built once per component.
 */
package com.samsung.android.bixby.agent.data.setting.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.history.local.HistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDaoFactory implements Factory<HistoryDao> {
  private final DaoModule module;

  private final javax.inject.Provider<MemberDatabase> databaseProvider;

  public ProvideDaoFactory(DaoModule module, javax.inject.Provider<MemberDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static ProvideDaoFactory create(DaoModule module,
      javax.inject.Provider<MemberDatabase> databaseProvider) {
    return new ProvideDaoFactory(module, databaseProvider);
  }

  /**
   * A null result from the module fails here with NullPointerException instead of reaching
   * callers.
   */
  public static HistoryDao provideDao(DaoModule instance, MemberDatabase database) {
    return Preconditions.checkNotNull(instance.provideDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
