/*
 * Dagger factory for ThreadExecutors: get pulls one executor from each provider and constructs a
 * new ThreadExecutors on every call, with no caching here, while newInstance builds one from
 * executors already in hand. Argument order matters, because the first executor becomes diskIO and
 * the second networkIO.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ThreadExecutors_Factory implements Factory<ThreadExecutors> {
  private final Provider<Executor> diskIOProvider;

  private final Provider<Executor> networkIOProvider;

  @Override
  public ThreadExecutors get() {
    return newInstance(diskIOProvider.get(), networkIOProvider.get());
  }

  public ThreadExecutors_Factory(
      Provider<Executor> diskIOProvider, Provider<Executor> networkIOProvider) {
    this.diskIOProvider = diskIOProvider;
    this.networkIOProvider = networkIOProvider;
  }

  public static ThreadExecutors_Factory create(
      Provider<Executor> diskIOProvider, Provider<Executor> networkIOProvider) {
    return new ThreadExecutors_Factory(diskIOProvider, networkIOProvider);
  }

  public static ThreadExecutors newInstance(Executor diskIO, Executor networkIO) {
    return new ThreadExecutors(diskIO, networkIO);
  }
}
