package com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0;

import e.c.d_2;

/**
 * Stateless singleton provider. Every get() builds a new repository.
 */
public final class QuickCommandRemoteRepositoryFactory implements d_2<QuickCommandRemoteRepository> {
    private static final QuickCommandRemoteRepositoryFactory INSTANCE = new QuickCommandRemoteRepositoryFactory();

    public static QuickCommandRemoteRepositoryFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public QuickCommandRemoteRepository get() {
        return new QuickCommandRemoteRepository();
    }
}
