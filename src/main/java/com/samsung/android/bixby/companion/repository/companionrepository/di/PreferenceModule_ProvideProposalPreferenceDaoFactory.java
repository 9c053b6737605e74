/*
 * Supplies a ProposalPreferenceDao on demand: get asks the database provider for a UserDatabase,
 * hands it to the PreferenceModule's provideProposalPreferenceDao and checks the result for null.
 * The provider is asked again on each get, so whether the same database or DAO comes back depends
 * on that provider and the module.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import dagger.internal.Preconditions;
import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceModule_ProvideProposalPreferenceDaoFactory implements Factory {
    private final PreferenceModule module;
    private final Provider databaseProvider;

    public PreferenceModule_ProvideProposalPreferenceDaoFactory(final PreferenceModule module, final Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ProposalPreferenceDao get() {
        return provideProposalPreferenceDao(module, (UserDatabase) databaseProvider.get());
    }

    public static PreferenceModule_ProvideProposalPreferenceDaoFactory create(final PreferenceModule module, final Provider databaseProvider) {
        return new PreferenceModule_ProvideProposalPreferenceDaoFactory(module, databaseProvider);
    }

    public static ProposalPreferenceDao provideProposalPreferenceDao(final PreferenceModule module,
                                                                     final UserDatabase database) {
        ProposalPreferenceDao dao = module.provideProposalPreferenceDao(database);
        // checkNotNullFromProvides throws if the module returned null, so callers of get do not
        // receive a null DAO.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
