/*
 * Assigns the Lazy repository provider to a RepositoryHolder's package-private field;
 * RepositoryComponent calls it during inject.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository;

import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;

import dagger.Lazy;

public final class RepositoryInjector {
    public static void injectProvider(RepositoryHolder repositoryHolder, Lazy<QuickCommandRepository> repositoryProvider) {
        repositoryHolder.repositoryProvider = repositoryProvider;
    }
}
