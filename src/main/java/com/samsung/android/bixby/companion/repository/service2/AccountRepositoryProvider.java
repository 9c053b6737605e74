package com.samsung.android.bixby.companion.repository.service2;

import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.local.dao.SectionDao;
import com.samsung.android.bixby.companion.repository.local.dao.StaffPickDao;

import e.c.d_2;

import g.a.a;

/**
 * Resolves all three dependencies on every get(), so each call builds a new AccountRepository.
 */
public final class AccountRepositoryProvider implements d_2<AccountRepository> {
    private final a<ExecutorProvider> executorsProvider;
    private final a<SectionDao> localDataSourceProvider;
    private final a<StaffPickDao> cacheDatabaseProvider;

    public AccountRepositoryProvider(a<ExecutorProvider> executorsProvider, a<SectionDao> localDataSourceProvider, a<StaffPickDao> cacheDatabaseProvider) {

        this.executorsProvider = executorsProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.cacheDatabaseProvider = cacheDatabaseProvider;
    }

    @Override
    public AccountRepository get() {
        return new AccountRepository(executorsProvider.get(), localDataSourceProvider.get(), cacheDatabaseProvider.get());
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static AccountRepositoryProvider create(a<ExecutorProvider> executorsProvider, a<SectionDao> localDataSourceProvider, a<StaffPickDao> cacheDatabaseProvider) {

        return new AccountRepositoryProvider(executorsProvider, localDataSourceProvider, cacheDatabaseProvider);
    }
}
