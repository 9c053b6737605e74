/*
 * Dagger factory that returns a QuickCommandDao from a DatabaseModule on every get call, with no
 * caching. Preconditions.checkNotNull makes a null from the module fail with a
 * NullPointerException carrying that message. The static provideQuickCommandDao does the same for
 * callers holding only a module.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.di;

import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class QuickCommandDaoFactory implements Factory<QuickCommandDao> {
  private final DatabaseModule module;

  public QuickCommandDaoFactory(final DatabaseModule moduleParam) {
    module = moduleParam;
  }

  public static QuickCommandDaoFactory create(final DatabaseModule module) {
    return new QuickCommandDaoFactory(module);
  }

  public static QuickCommandDao provideQuickCommandDao(final DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.provideQuickCommandDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuickCommandDao get() {
    return provideQuickCommandDao(module);
  }
}
