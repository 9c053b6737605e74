/*
 * Builds a QuickCommandRepository from a provider of QuickCommandRemoteRepository. Each get() call
 * takes a remote repository from the provider and constructs a new QuickCommandRepository.
 * DaggerQuickCommandComponent wraps this factory in DoubleCheck, so within one component it runs
 * once.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand;

import com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.remote.QuickCommandRemoteRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuickCommandRepository_Factory implements Factory {
    private final Provider quickCommandRemoteRepositoryProvider;

    public QuickCommandRepository_Factory(Provider provider) {
        this.quickCommandRemoteRepositoryProvider = provider;
    }

    @Override
    public QuickCommandRepository get() {
        return newInstance((QuickCommandRemoteRepository) this.quickCommandRemoteRepositoryProvider.get());
    }

    public static QuickCommandRepository_Factory create(Provider provider) {
        return new QuickCommandRepository_Factory(provider);
    }

    /**
     * Static so a repository can also be built around a given remote repository without going
     * through a provider.
     */
    public static QuickCommandRepository newInstance(QuickCommandRemoteRepository quickCommandRemoteRepository) {
        return new QuickCommandRepository(quickCommandRemoteRepository);
    }
}
