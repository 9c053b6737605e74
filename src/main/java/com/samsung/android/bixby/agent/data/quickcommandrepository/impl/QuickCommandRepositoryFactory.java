package com.samsung.android.bixby.agent.data.quickcommandrepository.impl;

import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0.QuickCommandRemoteRepository;

import e.c.d_2;

import g.a.a;

/**
 * Builds a QuickCommandRepository from four providers. Each get() constructs a new instance and
 * reads every provider at that moment, so nothing is cached here.
 */
public final class QuickCommandRepositoryFactory implements d_2<QuickCommandRepository> {
    private final a<AppExecutors> appExecutorsProvider;
    private final a<QuickCommandRemoteRepository> remoteSourceProvider;
    private final a<QuickCommandDao> localSourceProvider;
    private final a<QuickCommandRecipeDao> recipeSourceProvider;

    public QuickCommandRepositoryFactory(a<AppExecutors> appExecutorsProvider,
                                         a<QuickCommandRemoteRepository> remoteSourceProvider,
                                         a<QuickCommandDao> localSourceProvider,
                                         a<QuickCommandRecipeDao> recipeSourceProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
        this.recipeSourceProvider = recipeSourceProvider;
    }

    public static QuickCommandRepositoryFactory create(a<AppExecutors> appExecutorsProvider,
                                                       a<QuickCommandRemoteRepository> remoteSourceProvider,
                                                       a<QuickCommandDao> localSourceProvider,
                                                       a<QuickCommandRecipeDao> recipeSourceProvider) {
        return new QuickCommandRepositoryFactory(appExecutorsProvider, remoteSourceProvider, localSourceProvider, recipeSourceProvider);
    }

    @Override
    public QuickCommandRepository get() {
        // The repository constructor takes the remote source before the local DAO, unlike the
        // field order here; keep this argument order when adding dependencies.
        return new QuickCommandRepository(appExecutorsProvider.get(), remoteSourceProvider.get(), localSourceProvider.get(), recipeSourceProvider.get());
    }
}
