/*
 * Dagger Factory that supplies the MetaDatabase by delegating to AppModule.provideMetaDatabase,
 * either through an instance holding the module (create, then get) or through the static
 * provideMetaDatabase call.
 */
package com.samsung.android.bixby.companion.repository.core.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MetaDatabaseFactory implements Factory<MetaDatabase> {
  private final AppModule module;

  public MetaDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MetaDatabase get() {
    return provideMetaDatabase(module);
  }

  public static MetaDatabaseFactory create(AppModule module) {
    return new MetaDatabaseFactory(module);
  }

  public static MetaDatabase provideMetaDatabase(AppModule instance) {
    // A null database from the module fails at once with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideMetaDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
