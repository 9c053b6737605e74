/*
 * Supplies PreferenceDao by calling UserStateModule.provideUserStateDao with the UserDatabase from
 * its provider. The module instance is shared with UserStateSettingsModuleFactory, and single
 * creation comes from the component's DoubleCheck wrapper.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserStateModuleFactory implements Factory<PreferenceDao> {
  private final UserStateModule module;

  private final Provider<UserDatabase> databaseProvider;

  public UserStateModuleFactory(UserStateModule module, Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PreferenceDao get() {
    return provideNonNull(module, databaseProvider.get());
  }

  public static UserStateModuleFactory create(UserStateModule module,
      Provider<UserDatabase> databaseProvider) {
    return new UserStateModuleFactory(module, databaseProvider);
  }

  /**
   * A null DAO throws NullPointerException with the message below.
   */
  public static PreferenceDao provideNonNull(UserStateModule instance, UserDatabase database) {
    return Preconditions.checkNotNull(instance.provideUserStateDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
