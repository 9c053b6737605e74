/*
 * Supplies the two preference DAOs by taking them from UserDatabase accessors rather than
 * constructing them, so the database decides which instances are returned. The component caches
 * each result with DoubleCheck.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao;

public class PreferenceModule {
    public PreferenceDao providePreferenceDao(UserDatabase db) {
        return db.getHintDao();
    }

    public ProposalPreferenceDao provideProposalPreferenceDao(UserDatabase db) {
        return db.getNoticeDao();
    }
}
