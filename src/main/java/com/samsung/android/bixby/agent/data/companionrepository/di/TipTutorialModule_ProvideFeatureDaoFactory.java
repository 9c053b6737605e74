/*
 * Supplies a FeatureDao to Dagger by taking a MetaDatabase from the provider on each get() call
 * and passing it to TipTutorialModule.provideFeatureDao. The static create builds the factory, and
 * the static provideFeatureDao lets a caller pass the database directly; both paths reject a null
 * result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.FeatureDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TipTutorialModule_ProvideFeatureDaoFactory implements Factory<FeatureDao> {
  public final TipTutorialModule module;

  public final Provider<MetaDatabase> databaseProvider;

  public TipTutorialModule_ProvideFeatureDaoFactory(TipTutorialModule module,
      Provider<MetaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FeatureDao get() {
    // Nothing is cached here, so each call asks the provider and then the module again.
    return provideFeatureDao(module, databaseProvider.get());
  }

  public static TipTutorialModule_ProvideFeatureDaoFactory create(TipTutorialModule module,
      Provider<MetaDatabase> databaseProvider) {
    return new TipTutorialModule_ProvideFeatureDaoFactory(module, databaseProvider);
  }

  public static FeatureDao provideFeatureDao(TipTutorialModule instance, MetaDatabase db) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideFeatureDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
