/*
 * Supplies a TipDao to Dagger by taking a MetaDatabase from the provider on each get() call and
 * passing it to TipTutorialModule.provideTipDao. The static create builds the factory, and the
 * static provideTipDao lets a caller pass the database directly; both paths reject a null result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.TipDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TipTutorialModule_ProvideTipDaoFactory implements Factory<TipDao> {
  public final TipTutorialModule module;

  public final Provider<MetaDatabase> databaseProvider;

  public TipTutorialModule_ProvideTipDaoFactory(TipTutorialModule module,
      Provider<MetaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TipDao get() {
    // Nothing is cached here, so each call asks the provider and then the module again.
    return provideTipDao(module, databaseProvider.get());
  }

  public static TipTutorialModule_ProvideTipDaoFactory create(TipTutorialModule module,
      Provider<MetaDatabase> databaseProvider) {
    return new TipTutorialModule_ProvideTipDaoFactory(module, databaseProvider);
  }

  public static TipDao provideTipDao(TipTutorialModule instance, MetaDatabase db) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideTipDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
