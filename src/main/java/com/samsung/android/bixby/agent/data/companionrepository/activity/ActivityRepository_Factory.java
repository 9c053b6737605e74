/*
 * Dagger factory that builds ActivityRepository instances from three providers, passing context,
 * executors and DAO in the constructor's argument order.
 */
package com.samsung.android.bixby.agent.data.companionrepository.activity;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.activity.local.ActivityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityRepository_Factory implements Factory<ActivityRepository> {
  /**
   * Providers are stored as given and read on every get(), not at construction time.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ThreadExecutors> executorProvider;

  public final Provider<ActivityDao> activityDaoProvider;

  public ActivityRepository_Factory(Provider<Context> contextProvider,
      Provider<ThreadExecutors> executorProvider, Provider<ActivityDao> activityDaoProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.activityDaoProvider = activityDaoProvider;
  }

  @Override
  public ActivityRepository get() {
    // Each call fetches a value from every provider and constructs a new repository; this class
    // keeps no instance between calls.
    return new ActivityRepository(contextProvider.get(), executorProvider.get(), activityDaoProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; provider order must match the constructor's.
   */
  public static ActivityRepository_Factory create(Provider<Context> contextProvider,
      Provider<ThreadExecutors> executorProvider, Provider<ActivityDao> activityDaoProvider) {
    return new ActivityRepository_Factory(contextProvider, executorProvider, activityDaoProvider);
  }
}
