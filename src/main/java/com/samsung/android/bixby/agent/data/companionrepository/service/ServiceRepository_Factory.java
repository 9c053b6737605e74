/*
 * Builds ServiceRepository objects for Dagger from four providers that the factory holds. Each get
 * call asks every provider for a value and passes the values to the repository constructor in this
 * order: executor, section DAO, service DAO, context. Whether instances are shared therefore
 * depends on how each provider is scoped, not on this factory. The static create method only wraps
 * the constructor.
 */
package com.samsung.android.bixby.agent.data.companionrepository.service;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.ServiceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceRepository_Factory implements Factory<ServiceRepository> {
  public final Provider<ThreadExecutors> executorProvider;

  public final Provider<SectionDao> sectionDaoProvider;

  public final Provider<ServiceDao> serviceDaoProvider;

  public final Provider<Context> contextProvider;

  public ServiceRepository_Factory(Provider<ThreadExecutors> executorProvider,
      Provider<SectionDao> sectionDaoProvider, Provider<ServiceDao> serviceDaoProvider,
      Provider<Context> contextProvider) {
    this.executorProvider = executorProvider;
    this.sectionDaoProvider = sectionDaoProvider;
    this.serviceDaoProvider = serviceDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceRepository get() {
    // The argument order must match the ServiceRepository constructor parameters. Each provider's
    // get is called once per repository built.
    return new ServiceRepository(executorProvider.get(), sectionDaoProvider.get(), serviceDaoProvider.get(), contextProvider.get());
  }

  public static ServiceRepository_Factory create(Provider<ThreadExecutors> executorProvider,
      Provider<SectionDao> sectionDaoProvider, Provider<ServiceDao> serviceDaoProvider,
      Provider<Context> contextProvider) {
    return new ServiceRepository_Factory(executorProvider, sectionDaoProvider, serviceDaoProvider, contextProvider);
  }
}
