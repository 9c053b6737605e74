/*
 * Supplies NoticeDao by passing the provided MetaDatabase to MetaStoreProviderModule via
 * provideNonNull. Each get() reads the database provider again, so one DAO per component relies on
 * the DoubleCheck wrapper the component adds.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.notice.dao.NoticeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetaStoreModuleFactory implements Factory<NoticeDao> {
  private final MetaStoreProviderModule module;

  private final Provider<MetaDatabase> databaseProvider;

  public MetaStoreModuleFactory(MetaStoreProviderModule module,
      Provider<MetaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NoticeDao get() {
    return provideNonNull(module, databaseProvider.get());
  }

  public static MetaStoreModuleFactory create(MetaStoreProviderModule module,
      Provider<MetaDatabase> databaseProvider) {
    return new MetaStoreModuleFactory(module, databaseProvider);
  }

  /**
   * Static so the DAO can be made from a module and database directly; checkNotNull throws
   * NullPointerException with the message below if the module returns null.
   */
  public static NoticeDao provideNonNull(MetaStoreProviderModule instance, MetaDatabase database) {
    return Preconditions.checkNotNull(instance.provideMetaStoreDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
