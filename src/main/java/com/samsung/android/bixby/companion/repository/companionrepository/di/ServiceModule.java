package com.samsung.android.bixby.companion.repository.companionrepository.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.ServiceDao;

/**
 * Supplies DAOs taken directly from the given UserDatabase.
 */
public class ServiceModule {
    /**
     * Named for categories but returns the database's SectionDao.
     */
    public SectionDao provideCategoryDao(UserDatabase db) {
        return db.sectionDao();
    }

    public ServiceDao provideServiceDao(UserDatabase db) {
        return db.serviceDao();
    }
}
