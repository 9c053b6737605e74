/*
 * Dagger factory that fetches the user database from its held CommonModule whenever get() is
 * called, returning whatever UserDatabase.getDatabase() gives without storing it.
 */
package com.samsung.android.bixby.agent.data.common.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideUserDatabaseFactory implements Factory<UserDatabase> {
  public final CommonModule module;

  public CommonModule_ProvideUserDatabaseFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public UserDatabase get() {
    return provideUserDatabase(module);
  }

  public static CommonModule_ProvideUserDatabaseFactory create(CommonModule module) {
    return new CommonModule_ProvideUserDatabaseFactory(module);
  }

  public static UserDatabase provideUserDatabase(CommonModule instance) {
    return Preconditions.checkNotNull(instance.provideUserDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
