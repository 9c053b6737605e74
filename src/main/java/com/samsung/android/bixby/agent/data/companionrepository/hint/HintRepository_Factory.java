/*
 * Dagger factory that builds a new HintRepository on each get() call, taking the HintDao from the
 * held provider at that moment rather than when the factory is created.
 */
package com.samsung.android.bixby.agent.data.companionrepository.hint;

import com.samsung.android.bixby.agent.data.companionrepository.hint.local.HintDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HintRepository_Factory implements Factory<HintRepository> {
  public final Provider<HintDao> hintDaoProvider;

  public HintRepository_Factory(Provider<HintDao> hintDaoProvider) {
    this.hintDaoProvider = hintDaoProvider;
  }

  @Override
  public HintRepository get() {
    // Each call yields a fresh repository; only the provider's scoping decides whether successive
    // repositories receive the same DAO.
    return new HintRepository(hintDaoProvider.get());
  }

  public static HintRepository_Factory create(Provider<HintDao> hintDaoProvider) {
    return new HintRepository_Factory(hintDaoProvider);
  }
}
