/*
 * Supplies a ServiceDao on demand: get takes a UserDatabase from the provider, calls the
 * ServiceModule's provideServiceDao and checks the result for null. The module builds a new
 * ServiceDao_Impl each time, so each get returns a separate DAO object.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import dagger.internal.Preconditions;
import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.ServiceDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceModule_ProvideServiceDaoFactory implements Factory {
    private final ServiceModule module;
    private final Provider databaseProvider;

    public ServiceModule_ProvideServiceDaoFactory(final ServiceModule module, final Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ServiceDao get() {
        // The untyped provider value is cast to UserDatabase here; a mismatched provider fails on
        // this call.
        return provideServiceDao(module, (UserDatabase) databaseProvider.get());
    }

    public static ServiceModule_ProvideServiceDaoFactory create(final ServiceModule module, final Provider databaseProvider) {
        return new ServiceModule_ProvideServiceDaoFactory(module, databaseProvider);
    }

    public static ServiceDao provideServiceDao(final ServiceModule module, final UserDatabase database) {
        ServiceDao dao = module.provideServiceDao(database);
        // Throws if the module returned null, so callers of get do not receive null.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
