/*
 * Exposes PreferenceModule.provideProposalPreferenceDao as a Provider. get() resolves the
 * UserDatabase from its provider and passes it to the module, and the static helper throws a
 * NullPointerException with the given message if the module returns null. The component pairs this
 * DAO with the PreferenceDao when it builds the preference repository.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.ProposalPreferenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideProposalPreferenceDaoFactory implements Factory<ProposalPreferenceDao> {
    public final PreferenceModule module;

    public final Provider<UserDatabase> databaseProvider;

    public PreferenceModule_ProvideProposalPreferenceDaoFactory(PreferenceModule module,
            Provider<UserDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ProposalPreferenceDao get() {
        // Each call repeats the lookup; per-component reuse comes from the DoubleCheck wrapper in
        // the component.
        return provideProposalPreferenceDao(module, databaseProvider.get());
    }

    public static PreferenceModule_ProvideProposalPreferenceDaoFactory create(PreferenceModule module,
            Provider<UserDatabase> databaseProvider) {
        return new PreferenceModule_ProvideProposalPreferenceDaoFactory(module, databaseProvider);
    }

    public static ProposalPreferenceDao provideProposalPreferenceDao(PreferenceModule instance,
            UserDatabase database) {
        return Preconditions.checkNotNull(instance.provideProposalPreferenceDao(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
