/*
 * Supplies a SectionDao on demand: get takes a UserDatabase from the provider, calls the
 * ServiceModule's provideCategoryDao with it and checks the result for null. create only wraps the
 * module and provider, so the provider is first asked at the first get.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import dagger.internal.Preconditions;
import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.SectionDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceModule_ProvideCategoryDaoFactory implements Factory {
    private final ServiceModule module;
    private final Provider databaseProvider;

    public ServiceModule_ProvideCategoryDaoFactory(final ServiceModule module, final Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SectionDao get() {
        // The untyped provider value is cast to UserDatabase here; a provider of another type
        // fails at this call.
        return provideCategoryDao(module, (UserDatabase) databaseProvider.get());
    }

    public static ServiceModule_ProvideCategoryDaoFactory create(final ServiceModule module, final Provider databaseProvider) {
        return new ServiceModule_ProvideCategoryDaoFactory(module, databaseProvider);
    }

    public static SectionDao provideCategoryDao(final ServiceModule module, final UserDatabase database) {
        SectionDao dao = module.provideCategoryDao(database);
        // Throws if the module returned null, so get does not hand out a null SectionDao.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
