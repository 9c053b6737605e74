/*
 * Dagger Factory that returns a new QuickCommandRemoteRepository on every get call, while the
 * factory itself is one shared instance reached through getInstance.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0;

import dagger.internal.Factory;

public final class QuickCommandRemoteRepositoryFactory implements Factory<QuickCommandRemoteRepository> {
    private static final QuickCommandRemoteRepositoryFactory INSTANCE = new QuickCommandRemoteRepositoryFactory();

    public static QuickCommandRemoteRepositoryFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public QuickCommandRemoteRepository get() {
        return new QuickCommandRemoteRepository();
    }
}
