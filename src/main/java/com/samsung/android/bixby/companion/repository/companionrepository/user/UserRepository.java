/*
 * Binds the shared user data source logic to the service from getUserService on
 * CompanionServiceMgr.INSTANCE, looked up on every remote call, with the category DAO passed in
 * through the constructor.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.user;

import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.user.local.UserCategoryDao;
import com.samsung.android.bixby.companion.repository.companionrepository.user.remote.UserService;

public class UserRepository extends IUserDataSourceImpl {
    public UserRepository(UserCategoryDao userCategoryDao) {
        super(userCategoryDao);
    }

    @Override
    public UserService getUserService() {
        return CompanionServiceMgr.INSTANCE.getUserService();
    }
}
