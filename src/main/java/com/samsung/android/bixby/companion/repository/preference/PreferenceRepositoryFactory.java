/*
 * A Dagger factory for PreferenceRepositoryImpl. It keeps one Provider for each constructor
 * argument and reads all four when get() is called.
 */
package com.samsung.android.bixby.companion.repository.preference;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PreferenceRepositoryImpl on every get(). It does not keep or reuse an instance.
 */
public final class PreferenceRepositoryFactory implements Factory<PreferenceRepositoryImpl> {
    /**
     * The providers are stored rather than their values, so every get() asks each provider again.
     * Whether that returns a fresh object or a shared one depends on how the provider is bound.
     */
    private final Provider<ExecutorProvider> executorProvider;
    private final Provider<PreferenceDao> preferenceDaoProvider;
    private final Provider<ProposalPreferenceDao> proposalPreferenceDaoProvider;
    private final Provider<Context> contextProvider;

    public PreferenceRepositoryFactory(
            Provider<ExecutorProvider> executorProvider,
            Provider<PreferenceDao> preferenceDaoProvider,
            Provider<ProposalPreferenceDao> proposalPreferenceDaoProvider,
            Provider<Context> contextProvider) {
        this.executorProvider = executorProvider;
        this.preferenceDaoProvider = preferenceDaoProvider;
        this.proposalPreferenceDaoProvider = proposalPreferenceDaoProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * A static entry point with the same argument order as the constructor. It just forwards the
     * four providers.
     */
    public static PreferenceRepositoryFactory create(
            Provider<ExecutorProvider> executorProvider,
            Provider<PreferenceDao> preferenceDaoProvider,
            Provider<ProposalPreferenceDao> proposalPreferenceDaoProvider,
            Provider<Context> contextProvider) {
        return new PreferenceRepositoryFactory(executorProvider, preferenceDaoProvider, proposalPreferenceDaoProvider, contextProvider);
    }

    @Override
    public PreferenceRepositoryImpl get() {
        // Each provider's get() runs once per repository built, in constructor order: executor,
        // preference DAO, proposal DAO, context.
        return new PreferenceRepositoryImpl(this.executorProvider.get(), this.preferenceDaoProvider.get(), this.proposalPreferenceDaoProvider.get(), this.contextProvider.get());
    }
}
