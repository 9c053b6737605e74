/*
 * Supplies a PreferenceDao on demand: get takes a UserDatabase from the held provider, passes it
 * to the PreferenceModule's providePreferenceDao and rejects a null result before returning it.
 * The static create and providePreferenceDao let callers build the factory, or run the same
 * provision without one.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import dagger.internal.Preconditions;
import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceModule_ProvidePreferenceDaoFactory implements Factory {
    private final PreferenceModule module;
    private final Provider databaseProvider;

    public PreferenceModule_ProvidePreferenceDaoFactory(final PreferenceModule module, final Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PreferenceDao get() {
        // The provider is untyped, so its value is cast to UserDatabase here; a provider of
        // another type fails with ClassCastException on this call, not when the factory is built.
        return providePreferenceDao(module, (UserDatabase) databaseProvider.get());
    }

    public static PreferenceModule_ProvidePreferenceDaoFactory create(final PreferenceModule module, final Provider databaseProvider) {
        return new PreferenceModule_ProvidePreferenceDaoFactory(module, databaseProvider);
    }

    public static PreferenceDao providePreferenceDao(final PreferenceModule module, final UserDatabase database) {
        PreferenceDao dao = module.providePreferenceDao(database);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
