/*
 * Supplies the ServiceDao and the SectionDao from the UserDatabase for the component's repository
 * wiring.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.ServiceDao;

public class ServiceModule {

    public ServiceDao provideServiceDao(UserDatabase database) {
        return database.serviceDao();
    }

    /**
     * Despite the method's name, this returns the SectionDao, which the component stores in
     * provideCategoryDaoProvider.
     */
    public SectionDao provideCategoryDao(UserDatabase database) {
        return database.sectionDao();
    }
}
