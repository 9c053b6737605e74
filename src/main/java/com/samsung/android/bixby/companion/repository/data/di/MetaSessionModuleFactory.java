/*
 * Supplies MetaSessionDao for the component. get() reads a MetaDatabase from the provider it was
 * built with and hands it to provideNonNull, which calls the module. Nothing is cached here; the
 * component's DoubleCheck wrapper keeps the first DAO.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.service.feature.db.MetaSessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetaSessionModuleFactory implements Factory<MetaSessionDao> {
  private final MetaSessionModule module;

  private final Provider<MetaDatabase> databaseProvider;

  public MetaSessionModuleFactory(MetaSessionModule module, Provider<MetaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MetaSessionDao get() {
    return provideNonNull(module, databaseProvider.get());
  }

  public static MetaSessionModuleFactory create(MetaSessionModule module,
      Provider<MetaDatabase> databaseProvider) {
    return new MetaSessionModuleFactory(module, databaseProvider);
  }

  /**
   * Static so the DAO can be made from a module and database without a factory; a null result
   * throws NullPointerException with the message below.
   */
  public static MetaSessionDao provideNonNull(MetaSessionModule instance, MetaDatabase database) {
    return Preconditions.checkNotNull(instance.provideMetaSessionDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
