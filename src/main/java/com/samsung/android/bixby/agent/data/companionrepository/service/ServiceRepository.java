/*
 * Serves capsule data by combining a remote store call with a local DAO. A category lookup looks
 * up the StoreService from the CompanionServiceMgr singleton on each call and requests the capsule
 * detail. It then unwraps the response's detail and maps the resulting Capsule to its category
 * list. Deleting staff picks is handed to the disk I/O executor. The constructor keeps only the
 * executor and the service DAO, and it ignores the section DAO and the context it receives.
 */
package com.samsung.android.bixby.agent.data.companionrepository.service;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.ServiceDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.remote.StoreService;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.Capsule;

import io.reactivex.Single;

import java.util.List;

public class ServiceRepository implements IServiceDataSource {

    public ServiceDao mServiceDao;

    public ThreadExecutors mExecutor;

    @Override
    public Single<List<String>> getCapsuleCategoriesSingle(String capsuleId) {
        return getCapsuleDetail(capsuleId).map(CapsuleDetail::getCategoryList);
    }

    public ServiceRepository(ThreadExecutors executor, SectionDao sectionDao, ServiceDao serviceDao, Context context) {
        mExecutor = executor;
        mServiceDao = serviceDao;
    }

    public Single<CapsuleDetail> getCapsuleDetail(String capsuleId) {
        return getStoreService().getCapsuleDetail(capsuleId)
                .map(ResponseCommon::getDetail)
                .map(Capsule::getCapsuleDetail);
    }

    @Override
    public void deleteStaffPickAll() {
        // The method returns before the delete runs, and the caller gets no completion signal or
        // error from the DAO call.
        mExecutor.diskIO().execute(() -> mServiceDao.deleteStaffPickAll());
    }

    public final StoreService getStoreService() {
        return CompanionServiceMgr.getInstance().getStoreService();
    }
}
