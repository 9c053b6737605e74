package com.samsung.android.bixby.companion.repository.service.feature;

import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.service.feature.db.MetaSessionDao;

import e.c.d_2;

import g.a.a;

/**
 * Builds a new FileStore on every get(), pulling a fresh executor and DAO from the providers each
 * time.
 */
public final class MetaSessionRepositoryModule implements d_2<FileStore> {
    private final a<ExecutorProvider> executorProvider;
    private final a<MetaSessionDao> featureDaoProvider;

    public MetaSessionRepositoryModule(a<ExecutorProvider> executorProvider, a<MetaSessionDao> featureDaoProvider) {
        this.executorProvider = executorProvider;
        this.featureDaoProvider = featureDaoProvider;
    }

    /**
     * Static factory with the same arguments as the constructor.
     */
    public static MetaSessionRepositoryModule create(a<ExecutorProvider> executorProvider, a<MetaSessionDao> featureDaoProvider) {
        return new MetaSessionRepositoryModule(executorProvider, featureDaoProvider);
    }

    @Override
    public FileStore get() {
        return new FileStore(executorProvider.get(), featureDaoProvider.get());
    }
}
