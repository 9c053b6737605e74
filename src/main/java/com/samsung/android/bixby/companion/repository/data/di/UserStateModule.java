/*
 * Supplies two DAOs from one UserDatabase: PreferenceDao via getHintDao() and
 * ProposalPreferenceDao via getNoticeDao(). UserStateModuleFactory and
 * UserStateSettingsModuleFactory each call one of these methods, and both results feed
 * PreferenceRepositoryImpl.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao;

public class UserStateModule {

    PreferenceDao provideUserStateDao(UserDatabase database) {
        return database.getHintDao();
    }

    ProposalPreferenceDao provideUserStateSettingsDao(UserDatabase database) {
        return database.getNoticeDao();
    }
}
