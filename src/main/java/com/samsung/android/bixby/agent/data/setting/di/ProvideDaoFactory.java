package com.samsung.android.bixby.agent.data.setting.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.history.local.HistoryDao;

import e.c.d_2;
import e.c.f_2;

/**
 * Builds HistoryDao through DaoModule. The database provider is asked again on every get, so this
 * factory keeps no instance of its own.
 */
public final class ProvideDaoFactory implements d_2<HistoryDao> {
  private final DaoModule module;

  private final g.a.a<MemberDatabase> databaseProvider;

  public ProvideDaoFactory(DaoModule module, g.a.a<MemberDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static ProvideDaoFactory create(DaoModule module,
      g.a.a<MemberDatabase> databaseProvider) {
    return new ProvideDaoFactory(module, databaseProvider);
  }

  /**
   * Static path that get() also uses. The module's result is passed on together with the
   * null-result message.
   */
  public static HistoryDao provideDao(DaoModule instance, MemberDatabase database) {
    return f_2.c(instance.provideDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
