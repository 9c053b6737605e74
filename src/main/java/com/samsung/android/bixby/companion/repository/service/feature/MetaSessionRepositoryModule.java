/*
 * Dagger factory for FileStore: each get() pulls an ExecutorProvider and a MetaSessionDao from its
 * providers and constructs a new FileStore, so whether those parts are shared is up to the
 * providers.
 */
package com.samsung.android.bixby.companion.repository.service.feature;

import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.service.feature.db.MetaSessionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaSessionRepositoryModule implements Factory<FileStore> {
    private final Provider<ExecutorProvider> executorProvider;
    private final Provider<MetaSessionDao> featureDaoProvider;

    public MetaSessionRepositoryModule(Provider<ExecutorProvider> executorProvider, Provider<MetaSessionDao> featureDaoProvider) {
        this.executorProvider = executorProvider;
        this.featureDaoProvider = featureDaoProvider;
    }

    /**
     * Static helper matching the constructor; the providers are stored, not called, until get().
     */
    public static MetaSessionRepositoryModule create(Provider<ExecutorProvider> executorProvider, Provider<MetaSessionDao> featureDaoProvider) {
        return new MetaSessionRepositoryModule(executorProvider, featureDaoProvider);
    }

    @Override
    public FileStore get() {
        return new FileStore(executorProvider.get(), featureDaoProvider.get());
    }
}
