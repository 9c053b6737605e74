package com.samsung.android.bixby.agent.data.setting.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.device.dao.SettingDao;

import e.c.d_2;
import e.c.f_2;

/**
 * Builds SettingDao from DatabaseModule. Each get asks the database provider again and keeps
 * nothing, so MemberComponent wraps this factory before handing it on.
 */
public final class SettingDaoProvideFactory implements d_2<SettingDao> {
  private final DatabaseModule module;

  private final g.a.a<MemberDatabase> databaseProvider;

  public SettingDaoProvideFactory(DatabaseModule module, g.a.a<MemberDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SettingDao get() {
    return provideSettingDao(module, databaseProvider.get());
  }

  public static SettingDaoProvideFactory create(DatabaseModule module,
      g.a.a<MemberDatabase> databaseProvider) {
    return new SettingDaoProvideFactory(module, databaseProvider);
  }

  public static SettingDao provideSettingDao(DatabaseModule instance, MemberDatabase database) {
    return f_2.c(instance.provideSettingDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
