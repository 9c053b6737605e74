/*
 * Dagger factory for SettingDao: get() first takes a MemberDatabase from databaseProvider, then
 * asks DatabaseModule.provideSettingDao for the DAO. No caching happens here; in MemberComponent
 * it sits behind DoubleCheck.provider, so the DAO is built once per component.
 */
package com.samsung.android.bixby.agent.data.setting.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.device.dao.SettingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingDaoProvideFactory implements Factory<SettingDao> {
  private final DatabaseModule module;

  private final javax.inject.Provider<MemberDatabase> databaseProvider;

  public SettingDaoProvideFactory(DatabaseModule module, javax.inject.Provider<MemberDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SettingDao get() {
    return provideSettingDao(module, databaseProvider.get());
  }

  public static SettingDaoProvideFactory create(DatabaseModule module,
      javax.inject.Provider<MemberDatabase> databaseProvider) {
    return new SettingDaoProvideFactory(module, databaseProvider);
  }

  /**
   * Fails with NullPointerException carrying this message if the module returns null.
   */
  public static SettingDao provideSettingDao(DatabaseModule instance, MemberDatabase database) {
    return Preconditions.checkNotNull(instance.provideSettingDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
