/*
 * Builds a new UserCategoryDao_Impl over the given UserDatabase on each call;
 * UserModule_ProvideUserCategoryDaoFactory reaches it through provideUserCategoryDao.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.user.local.UserCategoryDao;
import com.samsung.android.bixby.companion.repository.companionrepository.user.local.UserCategoryDao_Impl;

/**
 * Supplies a UserCategoryDao over the given UserDatabase.
 */
public class UserModule {
    public UserCategoryDao provideUserCategoryDao(UserDatabase db) {
        return new UserCategoryDao_Impl(db);
    }
}
