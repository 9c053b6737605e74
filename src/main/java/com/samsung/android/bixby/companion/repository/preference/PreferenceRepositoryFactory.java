package com.samsung.android.bixby.companion.repository.preference;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.dao.preference.PreferenceDao;
import com.samsung.android.bixby.companion.repository.dao.preference.ProposalPreferenceDao;

import e.c.d_2;

import g.a.a;

/**
 * Builds a new PreferenceRepository2 on every get(). It does not keep or reuse an instance.
 */
public final class PreferenceRepositoryFactory implements d_2<PreferenceRepository2> {
    private final a<ExecutorProvider> executorProvider;
    private final a<PreferenceDao> preferenceDaoProvider;
    private final a<ProposalPreferenceDao> proposalPreferenceDaoProvider;
    private final a<Context> contextProvider;

    public PreferenceRepositoryFactory(
            a<ExecutorProvider> executorProvider,
            a<PreferenceDao> preferenceDaoProvider,
            a<ProposalPreferenceDao> proposalPreferenceDaoProvider,
            a<Context> contextProvider) {
        this.executorProvider = executorProvider;
        this.preferenceDaoProvider = preferenceDaoProvider;
        this.proposalPreferenceDaoProvider = proposalPreferenceDaoProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Only wraps the constructor, taking its arguments in the same order.
     */
    public static PreferenceRepositoryFactory create(
            a<ExecutorProvider> executorProvider,
            a<PreferenceDao> preferenceDaoProvider,
            a<ProposalPreferenceDao> proposalPreferenceDaoProvider,
            a<Context> contextProvider) {
        return new PreferenceRepositoryFactory(executorProvider, preferenceDaoProvider, proposalPreferenceDaoProvider, contextProvider);
    }

    /**
     * Reads all four sources on each call and passes them in constructor order: executor,
     * preference DAO, proposal DAO, context.
     */
    @Override
    public PreferenceRepository2 get() {
        return new PreferenceRepository2(this.executorProvider.get(), this.preferenceDaoProvider.get(), this.proposalPreferenceDaoProvider.get(), this.contextProvider.get());
    }
}
