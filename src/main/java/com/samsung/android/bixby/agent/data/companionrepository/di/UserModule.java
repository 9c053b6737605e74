/*
 * Returns the user capsule DAO and the user category DAO straight from the given UserDatabase. The
 * module keeps no state and makes no checks of its own; the factories reject a null result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCapsuleDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCategoryDao;

public class UserModule {
    public UserCapsuleDao provideUserCapsuleDao(UserDatabase db) {
        return db.userCapsuleDao();
    }

    public UserCategoryDao provideUserCategoryDao(UserDatabase db) {
        return db.userCategoryDao();
    }
}
