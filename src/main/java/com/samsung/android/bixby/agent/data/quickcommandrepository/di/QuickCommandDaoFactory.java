package com.samsung.android.bixby.agent.data.quickcommandrepository.di;

import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;

import e.c.d_2;
import e.c.f_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class QuickCommandDaoFactory implements d_2<QuickCommandDao> {
  private final DatabaseModule module;

  public QuickCommandDaoFactory(final DatabaseModule moduleParam) {
    module = moduleParam;
  }

  public static QuickCommandDaoFactory create(final DatabaseModule module) {
    return new QuickCommandDaoFactory(module);
  }

  public static QuickCommandDao provideQuickCommandDao(final DatabaseModule instance) {
    return f_2.c(instance.provideQuickCommandDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuickCommandDao get() {
    return provideQuickCommandDao(module);
  }
}
