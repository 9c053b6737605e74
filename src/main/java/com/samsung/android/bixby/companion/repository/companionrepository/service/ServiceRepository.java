/*
 * Service repository whose store requests all go to the current StoreService held by
 * CompanionServiceMgr, while every data method is inherited from IServiceDataSourceImpl.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.service;

import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.ServiceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.service.remote.StoreService;

public class ServiceRepository extends IServiceDataSourceImpl {

    public ServiceRepository(ThreadExecutors executor, SectionDao sectionDao,
        ServiceDao serviceDao) {
        super(executor, sectionDao, serviceDao);
    }

    @Override
    public StoreService getStoreService() {
        return CompanionServiceMgr.INSTANCE.getStoreService();
    }
}
