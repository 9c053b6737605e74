package com.samsung.android.bixby.agent.data.quickcommandrepository;

import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;

import e.a;

public final class RepositoryInjector {
    public static void injectProvider(RepositoryHolder repositoryHolder, a<QuickCommandRepository> repositoryProvider) {
        repositoryHolder.repositoryProvider = repositoryProvider;
    }
}
