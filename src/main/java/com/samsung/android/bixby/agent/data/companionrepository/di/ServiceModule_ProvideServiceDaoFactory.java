/*
 * Supplies a ServiceDao to Dagger by taking a UserDatabase from the provider on each get() call
 * and passing it to ServiceModule.provideServiceDao. The static create builds the factory, and the
 * static provideServiceDao lets a caller pass the database directly; both paths reject a null
 * result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.ServiceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideServiceDaoFactory implements Factory<ServiceDao> {
  public final ServiceModule module;

  public final Provider<UserDatabase> databaseProvider;

  public ServiceModule_ProvideServiceDaoFactory(ServiceModule module,
      Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ServiceDao get() {
    // Nothing is cached here, so each call asks the provider and then the module again.
    return provideServiceDao(module, databaseProvider.get());
  }

  public static ServiceModule_ProvideServiceDaoFactory create(ServiceModule module,
      Provider<UserDatabase> databaseProvider) {
    return new ServiceModule_ProvideServiceDaoFactory(module, databaseProvider);
  }

  public static ServiceDao provideServiceDao(ServiceModule instance, UserDatabase database) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideServiceDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
