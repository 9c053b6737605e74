/*
 * Supplies HintDao to the component. get() pulls a MetaDatabase from the held provider and passes
 * it with the held MetaCacheModule to provideNonNull, which returns the module's DAO. It keeps no
 * cache itself; single creation comes from the component's DoubleCheck wrapper.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.service.hint.dao.HintDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetaCacheModuleFactory implements Factory<HintDao> {
  private final MetaCacheModule module;

  private final Provider<MetaDatabase> databaseProvider;

  public MetaCacheModuleFactory(MetaCacheModule module, Provider<MetaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HintDao get() {
    return provideNonNull(module, databaseProvider.get());
  }

  public static MetaCacheModuleFactory create(MetaCacheModule module,
      Provider<MetaDatabase> databaseProvider) {
    return new MetaCacheModuleFactory(module, databaseProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message below if the module
   * returns null.
   */
  public static HintDao provideNonNull(MetaCacheModule instance, MetaDatabase database) {
    return Preconditions.checkNotNull(instance.provideMetaCacheDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
