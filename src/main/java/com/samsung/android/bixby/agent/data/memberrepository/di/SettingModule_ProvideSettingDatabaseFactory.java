/*
 * Adapts SettingModule.provideSettingDatabase to a Dagger Factory that needs nothing but the
 * module. Each get() calls the module again, and a null result becomes a NullPointerException
 * before it can reach the DAO factories built on this provider.
 */
package com.samsung.android.bixby.agent.data.memberrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingDatabaseFactory implements Factory<MemberDatabase> {
  public final SettingModule module;

  public SettingModule_ProvideSettingDatabaseFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public MemberDatabase get() {
    return provideSettingDatabase(module);
  }

  public static SettingModule_ProvideSettingDatabaseFactory create(SettingModule module) {
    return new SettingModule_ProvideSettingDatabaseFactory(module);
  }

  public static MemberDatabase provideSettingDatabase(SettingModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
