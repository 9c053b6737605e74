/*
 * Supplies two DAOs from one UserDatabase: SectionDao via getFeatureDao() and StaffPickDao via
 * getDeviceHintDao(). UserAccountModuleFactory and UserAccountTokenModuleFactory each call one
 * method on the same module instance.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.local.dao.SectionDao;
import com.samsung.android.bixby.companion.repository.local.dao.StaffPickDao;

public class UserAccountModule {

    SectionDao provideUserAccountDao(UserDatabase database) {
        return database.getFeatureDao();
    }

    StaffPickDao provideUserAccountTokenDao(UserDatabase database) {
        return database.getDeviceHintDao();
    }
}
