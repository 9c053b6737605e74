/*
 * Dagger factory that yields a DeviceTypeDao on demand. get() pulls a MetaDatabase from the
 * injected provider and passes it to ConfigModule.provideDeviceTypeListDao. Dagger's
 * Preconditions.checkNotNull then throws a NullPointerException if the module returned null.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.local.DeviceTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideDeviceTypeListDaoFactory implements Factory<DeviceTypeDao> {
  public final ConfigModule module;

  /**
   * Queried on each get() call rather than at construction, so the database is obtained only when
   * a DAO is requested.
   */
  public final Provider<MetaDatabase> databaseProvider;

  public ConfigModule_ProvideDeviceTypeListDaoFactory(ConfigModule module,
      Provider<MetaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceTypeDao get() {
    return provideDeviceTypeListDao(module, databaseProvider.get());
  }

  public static ConfigModule_ProvideDeviceTypeListDaoFactory create(ConfigModule module,
      Provider<MetaDatabase> databaseProvider) {
    return new ConfigModule_ProvideDeviceTypeListDaoFactory(module, databaseProvider);
  }

  public static DeviceTypeDao provideDeviceTypeListDao(ConfigModule instance,
      MetaDatabase metaDatabase) {
    return Preconditions.checkNotNull(instance.provideDeviceTypeListDao(metaDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
