/*
 * Dagger factory that builds a new AccountRepository on each get, drawing the executor provider
 * and both DAOs from their Providers at that moment.
 */
package com.samsung.android.bixby.companion.repository.service2;

import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.local.dao.SectionDao;
import com.samsung.android.bixby.companion.repository.local.dao.StaffPickDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepositoryProvider implements Factory<AccountRepository> {
    private final Provider<ExecutorProvider> executorsProvider;
    private final Provider<SectionDao> localDataSourceProvider;
    private final Provider<StaffPickDao> cacheDatabaseProvider;

    /**
     * Keeps the Providers themselves, so nothing is resolved until get is called.
     */
    public AccountRepositoryProvider(Provider<ExecutorProvider> executorsProvider, Provider<SectionDao> localDataSourceProvider, Provider<StaffPickDao> cacheDatabaseProvider) {

        this.executorsProvider = executorsProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.cacheDatabaseProvider = cacheDatabaseProvider;
    }

    @Override
    public AccountRepository get() {
        // Each get asks every Provider again, and whether the same executor or DAO instances come
        // back depends on their scopes. Arguments follow the repository constructor's order:
        // section DAO second, staff pick DAO third.
        return new AccountRepository(executorsProvider.get(), localDataSourceProvider.get(), cacheDatabaseProvider.get());
    }

    public static AccountRepositoryProvider create(Provider<ExecutorProvider> executorsProvider, Provider<SectionDao> localDataSourceProvider, Provider<StaffPickDao> cacheDatabaseProvider) {

        return new AccountRepositoryProvider(executorsProvider, localDataSourceProvider, cacheDatabaseProvider);
    }
}
