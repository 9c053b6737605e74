/*
 * Dagger factory that creates a ConfigRepository from three providers. The executor, context and
 * DAO providers are stored when the factory is built and read only when get() is called. Each
 * get() call returns a new instance, not a shared one.
 */
package com.samsung.android.bixby.agent.data.companionrepository.configuration;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.local.DeviceTypeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  public final Provider<ThreadExecutors> executorProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DeviceTypeDao> deviceTypeDaoProvider;

  public ConfigRepository_Factory(Provider<ThreadExecutors> executorProvider,
      Provider<Context> contextProvider, Provider<DeviceTypeDao> deviceTypeDaoProvider) {
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
    this.deviceTypeDaoProvider = deviceTypeDaoProvider;
  }

  @Override
  public ConfigRepository get() {
    // All three providers are resolved on every call, even though the ConfigRepository constructor
    // keeps none of the values.
    return new ConfigRepository(executorProvider.get(), contextProvider.get(), deviceTypeDaoProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<ThreadExecutors> executorProvider,
      Provider<Context> contextProvider, Provider<DeviceTypeDao> deviceTypeDaoProvider) {
    return new ConfigRepository_Factory(executorProvider, contextProvider, deviceTypeDaoProvider);
  }
}
