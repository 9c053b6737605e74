/*
 * Supplies both preference DAOs from the UserDatabase, one method each. The component caches each
 * result, so each DAO is fetched from the database once per component.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.ProposalPreferenceDao;

public class PreferenceModule {

    public PreferenceDao providePreferenceDao(UserDatabase database) {
        return database.preferenceDao();
    }

    public ProposalPreferenceDao provideProposalPreferenceDao(UserDatabase database) {
        return database.proposalPreferenceDao();
    }
}
