/*
 * Builds the section and service DAO implementations straight over a UserDatabase passed in; the
 * two ServiceModule factory classes in this package reach these methods to supply the DAOs.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.SectionDao_Impl;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.ServiceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.ServiceDao_Impl;

/**
 * Supplies DAOs over the tables of the given UserDatabase.
 */
public class ServiceModule {
    /**
     * Constructs a new SectionDao_Impl over db on each call; nothing is cached here.
     */
    public SectionDao provideCategoryDao(UserDatabase db) {
        return new SectionDao_Impl(db);
    }

    /**
     * Likewise returns a fresh ServiceDao_Impl per call.
     */
    public ServiceDao provideServiceDao(UserDatabase db) {
        return new ServiceDao_Impl(db);
    }
}
