/*
 * Supplies DeviceTypeDao by feeding the provided MetaDatabase to MetaDaoModule through
 * provideNonNull. The component wraps it in DoubleCheck, which turns these repeatable reads into
 * one.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.config.devicetype.DeviceTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetaDaoModuleFactory implements Factory<DeviceTypeDao> {
  private final MetaDaoModule module;

  private final Provider<MetaDatabase> databaseProvider;

  public MetaDaoModuleFactory(MetaDaoModule module, Provider<MetaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceTypeDao get() {
    return provideNonNull(module, databaseProvider.get());
  }

  public static MetaDaoModuleFactory create(MetaDaoModule module,
      Provider<MetaDatabase> databaseProvider) {
    return new MetaDaoModuleFactory(module, databaseProvider);
  }

  /**
   * A null DAO becomes a NullPointerException carrying the message below instead of a null return.
   */
  public static DeviceTypeDao provideNonNull(MetaDaoModule instance, MetaDatabase database) {
    return Preconditions.checkNotNull(instance.provideMetaAccountDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
