/*
 * Clears the locally stored preference and proposal tables by submitting each bulk delete to its
 * Room DAO as a task on the disk I/O executor. The executor and both DAOs arrive through
 * constructor injection and are kept in public fields that the delete methods read.
 */
package com.samsung.android.bixby.agent.data.companionrepository.preference;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.ProposalPreferenceDao;

import javax.inject.Inject;

public class PreferenceRepository implements IPreferenceDataSource {
    public ThreadExecutors mExecutor;
    public PreferenceDao mPreferenceDao;
    public ProposalPreferenceDao mProposalPreferenceDao;

    @Inject
    public PreferenceRepository(ThreadExecutors executor, PreferenceDao preferenceDao,
            ProposalPreferenceDao proposalPreferenceDao, Context context) {
        mExecutor = executor;
        mPreferenceDao = preferenceDao;
        mProposalPreferenceDao = proposalPreferenceDao;
    }

    @Override
    public void deletePreferenceAll() {
        // The DAO call runs inside the submitted task. This method returns no status, so callers
        // cannot tell when rows were removed or whether the delete succeeded.
        mExecutor.diskIO().execute(() -> mPreferenceDao.deletePreferenceAll());
    }

    @Override
    public void deleteProposalAll() {
        mExecutor.diskIO().execute(() -> mProposalPreferenceDao.deleteProposalAll());
    }
}
