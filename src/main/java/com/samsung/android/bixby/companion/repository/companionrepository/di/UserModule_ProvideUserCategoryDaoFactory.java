/*
 * Supplies a UserCategoryDao on demand: get takes a UserDatabase from the provider, passes it to
 * the UserModule's provideUserCategoryDao and checks for null. Because the module constructs a
 * fresh UserCategoryDao_Impl, each get yields a new DAO over whatever database the provider
 * returns.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import dagger.internal.Preconditions;
import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.user.local.UserCategoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserModule_ProvideUserCategoryDaoFactory implements Factory {
    private final UserModule module;
    private final Provider databaseProvider;

    public UserModule_ProvideUserCategoryDaoFactory(final UserModule module, final Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public UserCategoryDao get() {
        // The provider is untyped, so the cast to UserDatabase happens here and a mismatched
        // provider fails at this point.
        return provideUserCategoryDao(module, (UserDatabase) databaseProvider.get());
    }

    public static UserModule_ProvideUserCategoryDaoFactory create(final UserModule module, final Provider databaseProvider) {
        return new UserModule_ProvideUserCategoryDaoFactory(module, databaseProvider);
    }

    public static UserCategoryDao provideUserCategoryDao(final UserModule module, final UserDatabase database) {
        UserCategoryDao dao = module.provideUserCategoryDao(database);
        // Throws if the module returned null, so get does not return a null DAO.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
