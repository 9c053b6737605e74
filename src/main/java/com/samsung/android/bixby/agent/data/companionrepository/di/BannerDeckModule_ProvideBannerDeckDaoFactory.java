/*
 * Dagger factory that yields a BannerDeckDao on demand. get() pulls a MetaDatabase from the
 * injected provider and passes it to BannerDeckModule.provideBannerDeckDao. Dagger's
 * Preconditions.checkNotNull then throws a NullPointerException if the module returned null.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.local.BannerDeckDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerDeckModule_ProvideBannerDeckDaoFactory implements Factory<BannerDeckDao> {
  public final BannerDeckModule module;

  /**
   * Queried on each get() call rather than at construction, so the database is obtained only when
   * a DAO is requested.
   */
  public final Provider<MetaDatabase> databaseProvider;

  public BannerDeckModule_ProvideBannerDeckDaoFactory(BannerDeckModule module,
      Provider<MetaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BannerDeckDao get() {
    return provideBannerDeckDao(module, databaseProvider.get());
  }

  public static BannerDeckModule_ProvideBannerDeckDaoFactory create(BannerDeckModule module,
      Provider<MetaDatabase> databaseProvider) {
    return new BannerDeckModule_ProvideBannerDeckDaoFactory(module, databaseProvider);
  }

  public static BannerDeckDao provideBannerDeckDao(BannerDeckModule instance,
      MetaDatabase metaDatabase) {
    return Preconditions.checkNotNull(instance.provideBannerDeckDao(metaDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
