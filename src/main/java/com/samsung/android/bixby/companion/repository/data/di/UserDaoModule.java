/*
 * Maps UserDatabase to the ActivityDao returned by getSupportedDeviceTypeDao();
 * UserDaoModuleFactory calls this and rejects null.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.activity.dao.ActivityDao;

public class UserDaoModule {

    ActivityDao provideUserCacheDao(UserDatabase database) {
        return database.getSupportedDeviceTypeDao();
    }
}
