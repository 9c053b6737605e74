/*
 * Creates the history DAO from the member database on each get(), delegating to HistoryDaoModule;
 * the component caches the result through DoubleCheck.
 */
package com.samsung.android.bixby.companion.repository.di;

import com.samsung.android.bixby.companion.repository.common.database.MemberDatabase;
import com.samsung.android.bixby.companion.repository.member.history.db.HistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryDao_Factory implements Factory<HistoryDao> {
  private final HistoryDaoModule module;

  private final Provider<MemberDatabase> databaseProvider;

  public HistoryDao_Factory(HistoryDaoModule module, Provider<MemberDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDao get() {
    // Each call resolves the database provider afresh, which for the component's unscoped provider
    // means another MemberDatabase.getInstance() call.
    return proxyProvideHistoryDao(module, databaseProvider.get());
  }

  public static HistoryDao_Factory create(HistoryDaoModule module,
      Provider<MemberDatabase> databaseProvider) {
    return new HistoryDao_Factory(module, databaseProvider);
  }

  public static HistoryDao proxyProvideHistoryDao(HistoryDaoModule instance,
      MemberDatabase database) {
    // Rejects a null DAO with a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(instance.provideHistoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
