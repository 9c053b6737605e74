/*
 * Dagger factory that returns the recipe DAO from a DatabaseModule on every get call, with no
 * caching. A null from the module makes Preconditions.checkNotNull throw a NullPointerException
 * with the given message. The static provideRecipeDao gives the same result without a factory
 * instance.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.di;

import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecipeDaoFactory implements Factory<QuickCommandRecipeDao> {
  private final DatabaseModule module;

  public RecipeDaoFactory(final DatabaseModule moduleParam) {
    module = moduleParam;
  }

  public static RecipeDaoFactory create(final DatabaseModule module) {
    return new RecipeDaoFactory(module);
  }

  public static QuickCommandRecipeDao provideRecipeDao(final DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.provideRecipeDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuickCommandRecipeDao get() {
    return provideRecipeDao(module);
  }
}
