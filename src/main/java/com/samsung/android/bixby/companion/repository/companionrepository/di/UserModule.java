package com.samsung.android.bixby.companion.repository.companionrepository.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.user.local.UserCategoryDao;

/**
 * Supplies the UserCategoryDao owned by the given UserDatabase.
 */
public class UserModule {
    public UserCategoryDao provideUserCategoryDao(UserDatabase db) {
        return db.userCategoryDao();
    }
}
