/*
 * Builds PreferenceRepository instances for injection from four providers: the executor, both DAOs
 * and a context. Each get call asks every provider for a value at that moment and passes the
 * values to the repository constructor. create only wraps the given providers in a new factory.
 */
package com.samsung.android.bixby.agent.data.companionrepository.preference;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.ProposalPreferenceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceRepository_Factory implements Factory<PreferenceRepository> {
  /**
   * Providers are stored instead of resolved values, so each lookup is deferred until get runs.
   */
  public final Provider<ThreadExecutors> executorProvider;
  public final Provider<PreferenceDao> preferenceDaoProvider;
  public final Provider<ProposalPreferenceDao> proposalPreferenceDaoProvider;
  public final Provider<Context> contextProvider;

  public PreferenceRepository_Factory(Provider<ThreadExecutors> executorProvider,
      Provider<PreferenceDao> preferenceDaoProvider,
      Provider<ProposalPreferenceDao> proposalPreferenceDaoProvider,
      Provider<Context> contextProvider) {
    this.executorProvider = executorProvider;
    this.preferenceDaoProvider = preferenceDaoProvider;
    this.proposalPreferenceDaoProvider = proposalPreferenceDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceRepository get() {
    // Calls each provider once per get; whether a provider returns a shared or a new object is up
    // to that provider.
    return new PreferenceRepository(executorProvider.get(), preferenceDaoProvider.get(), proposalPreferenceDaoProvider.get(), contextProvider.get());
  }

  public static PreferenceRepository_Factory create(
      Provider<ThreadExecutors> executorProvider,
      Provider<PreferenceDao> preferenceDaoProvider,
      Provider<ProposalPreferenceDao> proposalPreferenceDaoProvider,
      Provider<Context> contextProvider) {
    return new PreferenceRepository_Factory(executorProvider, preferenceDaoProvider, proposalPreferenceDaoProvider, contextProvider);
  }
}
