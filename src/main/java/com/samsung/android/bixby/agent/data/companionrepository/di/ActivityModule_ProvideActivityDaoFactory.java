/*
 * Dagger factory that yields an ActivityDao on demand. get() pulls a UserDatabase from the
 * injected provider and passes it to ActivityModule.provideActivityDao. Dagger's
 * Preconditions.checkNotNull then throws a NullPointerException if the module returned null.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.activity.local.ActivityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideActivityDaoFactory implements Factory<ActivityDao> {
  public final ActivityModule module;

  /**
   * Queried on each get() call rather than at construction, so the database is obtained only when
   * a DAO is requested.
   */
  public final Provider<UserDatabase> databaseProvider;

  public ActivityModule_ProvideActivityDaoFactory(ActivityModule module,
      Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ActivityDao get() {
    return provideActivityDao(module, databaseProvider.get());
  }

  public static ActivityModule_ProvideActivityDaoFactory create(ActivityModule module,
      Provider<UserDatabase> databaseProvider) {
    return new ActivityModule_ProvideActivityDaoFactory(module, databaseProvider);
  }

  public static ActivityDao provideActivityDao(ActivityModule instance, UserDatabase database) {
    return Preconditions.checkNotNull(instance.provideActivityDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
