/*
 * Dagger Factory that builds a ServiceRepository from three providers: the thread executors, the
 * section DAO and the service DAO. get pulls one value from each provider in that order and hands
 * them to newInstance, which calls the constructor. create and newInstance allow direct
 * construction of the factory or the repository.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.service;

import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.ServiceDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceRepository_Factory implements Factory {
	private final Provider executorProvider;

	private final Provider sectionDaoProvider;

	private final Provider serviceDaoProvider;

	/**
	 * The providers must be given in the order ThreadExecutors, SectionDao, ServiceDao to match
	 * the casts in get.
	 */
	public ServiceRepository_Factory(Provider provider, Provider provider2, Provider provider3) {
		this.executorProvider = provider;
		this.sectionDaoProvider = provider2;
		this.serviceDaoProvider = provider3;
	}

	public static ServiceRepository_Factory create(Provider provider, Provider provider2, Provider provider3) {
		return new ServiceRepository_Factory(provider, provider2, provider3);
	}

	@Override
	public ServiceRepository get() {
		// Each call creates a new repository. A provider of the wrong type fails here with
		// ClassCastException.
		return newInstance((ThreadExecutors) this.executorProvider.get(), (SectionDao) this.sectionDaoProvider.get(), (ServiceDao) this.serviceDaoProvider.get());
	}

	public static ServiceRepository newInstance(ThreadExecutors threadExecutors, SectionDao sectionDao, ServiceDao serviceDao) {
		return new ServiceRepository(threadExecutors, sectionDao, serviceDao);
	}
}
