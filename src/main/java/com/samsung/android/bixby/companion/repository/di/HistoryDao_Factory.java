package com.samsung.android.bixby.companion.repository.di;

import com.samsung.android.bixby.companion.repository.common.database.MemberDatabase;
import com.samsung.android.bixby.companion.repository.member.history.db.HistoryDao;

import e.c.d_2;
import e.c.f_2;

import g.a.a;

public final class HistoryDao_Factory implements d_2<HistoryDao> {
  private final HistoryDaoModule module;

  private final a<MemberDatabase> databaseProvider;

  public HistoryDao_Factory(HistoryDaoModule module, a<MemberDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDao get() {
    // The database is taken from its provider on every call, so that provider decides whether one
    // database is shared.
    return proxyProvideHistoryDao(module, databaseProvider.get());
  }

  public static HistoryDao_Factory create(HistoryDaoModule module,
      a<MemberDatabase> databaseProvider) {
    return new HistoryDao_Factory(module, databaseProvider);
  }

  /**
   * This is static so it can run without a factory instance. provideHistoryDao is package-private,
   * so this class must stay in the same package as the module.
   */
  public static HistoryDao proxyProvideHistoryDao(HistoryDaoModule instance,
      MemberDatabase database) {
    return f_2.c(instance.provideHistoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
