/*
 * Supplies QuickCommandRepository instances for Dagger dependency injection. It holds one Provider
 * for each of the four dependencies: executors, remote source, command DAO and recipe DAO. Each
 * get call asks every provider for its current value and builds a new repository from them, and
 * this class keeps no instance of its own between calls. The static create method is another way
 * to construct the factory from the same four providers, in the same order.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.impl;

import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0.QuickCommandRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickCommandRepositoryFactory implements Factory<QuickCommandRepository> {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<QuickCommandRemoteRepository> remoteSourceProvider;
    private final Provider<QuickCommandDao> localSourceProvider;
    private final Provider<QuickCommandRecipeDao> recipeSourceProvider;

    public QuickCommandRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
                                         Provider<QuickCommandRemoteRepository> remoteSourceProvider,
                                         Provider<QuickCommandDao> localSourceProvider,
                                         Provider<QuickCommandRecipeDao> recipeSourceProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
        this.recipeSourceProvider = recipeSourceProvider;
    }

    public static QuickCommandRepositoryFactory create(Provider<AppExecutors> appExecutorsProvider,
                                                       Provider<QuickCommandRemoteRepository> remoteSourceProvider,
                                                       Provider<QuickCommandDao> localSourceProvider,
                                                       Provider<QuickCommandRecipeDao> recipeSourceProvider) {
        // Arguments are passed in the order the constructor declares them: executors, remote,
        // local, recipe.
        return new QuickCommandRepositoryFactory(appExecutorsProvider, remoteSourceProvider, localSourceProvider, recipeSourceProvider);
    }

    @Override
    public QuickCommandRepository get() {
        // The order matches the QuickCommandRepository constructor's parameters. If the local and
        // recipe providers were swapped, the DAO types would not match and the call would not
        // compile.
        return new QuickCommandRepository(appExecutorsProvider.get(), remoteSourceProvider.get(), localSourceProvider.get(), recipeSourceProvider.get());
    }
}
