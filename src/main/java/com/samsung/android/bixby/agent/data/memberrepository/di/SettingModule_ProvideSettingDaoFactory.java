/*
 * Adapts SettingModule.provideSettingDao to a Dagger Factory. Each get() takes a MemberDatabase
 * from the given provider and returns a new SettingDao from the module, throwing a
 * NullPointerException with the message below if the module returns null.
 */
package com.samsung.android.bixby.agent.data.memberrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.local.SettingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingDaoFactory implements Factory<SettingDao> {
  public final SettingModule module;

  public final Provider<MemberDatabase> databaseProvider;

  public SettingModule_ProvideSettingDaoFactory(SettingModule module,
      Provider<MemberDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SettingDao get() {
    // The database is fetched on each call rather than at construction, so the provider is not
    // consulted until a DAO is first requested.
    return provideSettingDao(module, databaseProvider.get());
  }

  public static SettingModule_ProvideSettingDaoFactory create(SettingModule module,
      Provider<MemberDatabase> databaseProvider) {
    return new SettingModule_ProvideSettingDaoFactory(module, databaseProvider);
  }

  public static SettingDao provideSettingDao(SettingModule instance, MemberDatabase memberDatabase) {
    return Preconditions.checkNotNull(instance.provideSettingDao(memberDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
