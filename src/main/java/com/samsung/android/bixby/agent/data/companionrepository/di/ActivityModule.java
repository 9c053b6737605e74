/*
 * Supplies the ActivityDao by asking the given UserDatabase for it;
 * ActivityModule_ProvideActivityDaoFactory calls this and rejects a null result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.activity.local.ActivityDao;

public class ActivityModule {
    public ActivityDao provideActivityDao(UserDatabase userDatabase) {
        return userDatabase.activityDao();
    }
}
