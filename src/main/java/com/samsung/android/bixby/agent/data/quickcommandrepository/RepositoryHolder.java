/*
 * Holds the process-wide QuickCommandRepository. Loading the nested InstanceHolder on the first
 * getInstance call runs the private constructor, which builds a RepositoryComponent that injects a
 * Dagger Lazy. The repository itself is built only on the first getRepository call.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository;

import com.samsung.android.bixby.agent.data.quickcommandrepository.di.RepositoryComponent;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;

import dagger.Lazy;

public class RepositoryHolder {

    private static class InstanceHolder {
        private static final RepositoryHolder instance = new RepositoryHolder();
    }

    public static RepositoryHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Package-private so RepositoryInjector can assign it; it stays null until inject runs in the
     * constructor.
     */
    Lazy<QuickCommandRepository> repositoryProvider;

    private RepositoryHolder() {
        RepositoryComponent.createComponent().inject(this);
    }

    public QuickCommandRepository getRepository() {
        return repositoryProvider.get();
    }
}
