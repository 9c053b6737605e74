/*
 * Supplies a SectionDao to Dagger by taking a UserDatabase from the provider on each get() call
 * and passing it to ServiceModule.provideCategoryDao. The static create builds the factory, and
 * the static provideCategoryDao lets a caller pass the database directly; both paths reject a null
 * result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.SectionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideCategoryDaoFactory implements Factory<SectionDao> {
  public final ServiceModule module;

  public final Provider<UserDatabase> databaseProvider;

  public ServiceModule_ProvideCategoryDaoFactory(ServiceModule module,
      Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SectionDao get() {
    // Nothing is cached here, so each call asks the provider and then the module again.
    return provideCategoryDao(module, databaseProvider.get());
  }

  public static ServiceModule_ProvideCategoryDaoFactory create(ServiceModule module,
      Provider<UserDatabase> databaseProvider) {
    return new ServiceModule_ProvideCategoryDaoFactory(module, databaseProvider);
  }

  public static SectionDao provideCategoryDao(ServiceModule instance, UserDatabase database) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideCategoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
