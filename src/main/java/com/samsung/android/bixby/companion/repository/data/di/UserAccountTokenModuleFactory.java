/*
 * Supplies StaffPickDao from the same UserAccountModule instance that UserAccountModuleFactory
 * uses, calling provideUserAccountTokenDao with the UserDatabase the provider yields. Caching
 * happens only in the component's DoubleCheck wrapper.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.local.dao.StaffPickDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAccountTokenModuleFactory implements Factory<StaffPickDao> {
  private final UserAccountModule module;

  private final Provider<UserDatabase> databaseProvider;

  public UserAccountTokenModuleFactory(UserAccountModule module,
      Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StaffPickDao get() {
    return provideNonNull(module, databaseProvider.get());
  }

  public static UserAccountTokenModuleFactory create(UserAccountModule module,
      Provider<UserDatabase> databaseProvider) {
    return new UserAccountTokenModuleFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module throws NullPointerException with the message below.
   */
  public static StaffPickDao provideNonNull(UserAccountModule instance, UserDatabase database) {
    return Preconditions.checkNotNull(instance.provideUserAccountTokenDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
