/*
 * Dagger factory that builds TransActivityRepository from three providers for the context, the
 * executor provider and the activity DAO.
 */
package com.samsung.android.bixby.companion.repository.activity;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.activity.dao.ActivityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransActivityRepositoryFactory implements Factory<TransActivityRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<ExecutorProvider> executorProvider;
    private final Provider<ActivityDao> activityDaoProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public TransActivityRepositoryFactory(Provider<Context> contextProvider, Provider<ExecutorProvider> executorProvider, Provider<ActivityDao> activityDaoProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.activityDaoProvider = activityDaoProvider;
    }

    @Override
    public TransActivityRepository get() {
        return new TransActivityRepository(contextProvider.get(),
                executorProvider.get(),
                activityDaoProvider.get());
    }

    /**
     * Static entry point that just wraps the given providers in a new factory.
     */
    public static TransActivityRepositoryFactory create(Provider<Context> contextProvider,
                                                        Provider<ExecutorProvider> executorProvider,
                                                        Provider<ActivityDao> activityDaoProvider) {
        return new TransActivityRepositoryFactory(contextProvider, executorProvider, activityDaoProvider);
    }
}
