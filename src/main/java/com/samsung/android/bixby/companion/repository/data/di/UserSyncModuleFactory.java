/*
 * Supplies UserCategoryDao by handing the provided UserDatabase to UserSyncDaoModule through
 * provideNonNull. The component caches it with DoubleCheck, and UserCategoryRepositoryFactory
 * pairs it with the meta-database HintDao.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.service.user.dao.UserCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSyncModuleFactory implements Factory<UserCategoryDao> {
  private final UserSyncDaoModule module;

  private final Provider<UserDatabase> databaseProvider;

  public UserSyncModuleFactory(UserSyncDaoModule module, Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserCategoryDao get() {
    return provideNonNull(module, databaseProvider.get());
  }

  public static UserSyncModuleFactory create(UserSyncDaoModule module,
      Provider<UserDatabase> databaseProvider) {
    return new UserSyncModuleFactory(module, databaseProvider);
  }

  /**
   * Static so the DAO can be made from a module and database directly; a null DAO throws
   * NullPointerException with the message below.
   */
  public static UserCategoryDao provideNonNull(UserSyncDaoModule instance, UserDatabase database) {
    return Preconditions.checkNotNull(instance.provideUserSyncDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
