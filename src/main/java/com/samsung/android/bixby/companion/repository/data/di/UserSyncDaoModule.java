/*
 * Maps UserDatabase to the UserCategoryDao returned by getSectionHintDao(); UserSyncModuleFactory
 * calls this and rejects null.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.service.user.dao.UserCategoryDao;

public class UserSyncDaoModule {

    UserCategoryDao provideUserSyncDao(UserDatabase database) {
        return database.getSectionHintDao();
    }

}
