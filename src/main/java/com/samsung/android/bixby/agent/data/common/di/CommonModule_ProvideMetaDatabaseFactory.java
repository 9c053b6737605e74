/*
 * Dagger factory that fetches the meta database from its held CommonModule whenever get() is
 * called, returning whatever MetaDatabase.getDatabase() gives without storing it.
 */
package com.samsung.android.bixby.agent.data.common.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideMetaDatabaseFactory implements Factory<MetaDatabase> {
  public final CommonModule module;

  public CommonModule_ProvideMetaDatabaseFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public MetaDatabase get() {
    return provideMetaDatabase(module);
  }

  public static CommonModule_ProvideMetaDatabaseFactory create(CommonModule module) {
    return new CommonModule_ProvideMetaDatabaseFactory(module);
  }

  public static MetaDatabase provideMetaDatabase(CommonModule instance) {
    return Preconditions.checkNotNull(instance.provideMetaDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
