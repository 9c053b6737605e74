/*
 * Dagger factory that builds a PreferenceRepository from four providers. Each get() pulls a value
 * from every provider and passes them to newInstance, so whether instances are shared depends on
 * the providers' own scopes. The constructor and create take the providers in one order:
 * executors, preference DAO, proposal DAO, context.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.preference;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceRepository_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider executorProvider;
    private final Provider preferenceDaoProvider;
    private final Provider proposalPreferenceDaoProvider;

    /**
     * All four providers are raw, so passing them in the wrong order still compiles and fails only
     * when get() casts the values.
     */
    public PreferenceRepository_Factory(Provider executorProvider, Provider preferenceDaoProvider, Provider proposalPreferenceDaoProvider, Provider contextProvider) {
        this.executorProvider = executorProvider;
        this.preferenceDaoProvider = preferenceDaoProvider;
        this.proposalPreferenceDaoProvider = proposalPreferenceDaoProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferenceRepository get() {
        // Raw providers return Object, so each value is cast to the constructor's parameter type
        // and checked only at run time.
        return newInstance((ThreadExecutors) this.executorProvider.get(), (PreferenceDao) this.preferenceDaoProvider.get(), (ProposalPreferenceDao) this.proposalPreferenceDaoProvider.get(), (Context) this.contextProvider.get());
    }

    public static PreferenceRepository_Factory create(Provider executorProvider, Provider preferenceDaoProvider, Provider proposalPreferenceDaoProvider, Provider contextProvider) {
        return new PreferenceRepository_Factory(executorProvider, preferenceDaoProvider, proposalPreferenceDaoProvider, contextProvider);
    }

    /**
     * Builds a repository directly from ready values, without providers.
     */
    public static PreferenceRepository newInstance(ThreadExecutors executors, PreferenceDao preferenceDao, ProposalPreferenceDao proposalPreferenceDao, Context context) {
        return new PreferenceRepository(executors, preferenceDao, proposalPreferenceDao, context);
    }
}
