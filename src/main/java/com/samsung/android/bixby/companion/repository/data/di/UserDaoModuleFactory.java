/*
 * Supplies ActivityDao by handing the provided UserDatabase to UserDaoModule through
 * provideNonNull. It holds no cached value, so one DAO per component comes from the DoubleCheck
 * wrapper the component places around this factory.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.activity.dao.ActivityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDaoModuleFactory implements Factory<ActivityDao> {
  private final UserDaoModule module;

  private final Provider<UserDatabase> databaseProvider;

  public UserDaoModuleFactory(UserDaoModule module, Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ActivityDao get() {
    return provideNonNull(module, databaseProvider.get());
  }

  public static UserDaoModuleFactory create(UserDaoModule module,
      Provider<UserDatabase> databaseProvider) {
    return new UserDaoModuleFactory(module, databaseProvider);
  }

  /**
   * Static so the DAO can be made from a module and database directly; null results throw
   * NullPointerException with the message below.
   */
  public static ActivityDao provideNonNull(UserDaoModule instance, UserDatabase database) {
    return Preconditions.checkNotNull(instance.provideUserCacheDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
