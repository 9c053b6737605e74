/*
 * Builds TutorialRepository objects for Dagger from two providers stored at construction. Each get
 * call takes one value from each provider and passes them, executor first and then feature DAO, to
 * the repository constructor. Sharing depends on how the providers are scoped. create is a static
 * shorthand for the constructor.
 */
package com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.FeatureDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialRepository_Factory implements Factory<TutorialRepository> {
  public final Provider<ThreadExecutors> executorsProvider;

  public final Provider<FeatureDao> featureDaoProvider;

  public TutorialRepository_Factory(Provider<ThreadExecutors> executorsProvider,
      Provider<FeatureDao> featureDaoProvider) {
    this.executorsProvider = executorsProvider;
    this.featureDaoProvider = featureDaoProvider;
  }

  @Override
  public TutorialRepository get() {
    // The argument order must match the TutorialRepository constructor parameters.
    return new TutorialRepository(executorsProvider.get(), featureDaoProvider.get());
  }

  public static TutorialRepository_Factory create(Provider<ThreadExecutors> executorsProvider,
      Provider<FeatureDao> featureDaoProvider) {
    return new TutorialRepository_Factory(executorsProvider, featureDaoProvider);
  }
}
