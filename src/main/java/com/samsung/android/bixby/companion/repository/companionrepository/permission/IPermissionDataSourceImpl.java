package com.samsung.android.bixby.companion.repository.companionrepository.permission;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorHandlerMapper;
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorResponseMapper;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseSimple;
import com.samsung.android.bixby.companion.repository.common.vo.Result;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.companion.repository.companionrepository.permission.remote.PermissionService;

import jq.g_2;

/**
 * Request bodies go to the service as given; nothing here copies or checks them.
 */
abstract class IPermissionDataSourceImpl implements IPermissionDataSource {

    public IPermissionDataSourceImpl() {}

    public abstract PermissionService getPermissionService();

    @Override // com.samsung.android.bixby.companion.repository.companionrepository.permission.IPermissionDataSource
    public z_2<CombinedServicePermissionList> getServicePermissionListSingle(ServiceFetchRequestBody requestBody) {
        z_2<ResponseCommon<CombinedServicePermissionList>> servicePermissionListFetch = getPermissionService()
                .getServicePermissionListFetch(requestBody);
        // The fetch returns ResponseCommon and so goes through ErrorResponseMapper. The modify
        // call returns ResponseSimple and uses ErrorHandlerMapper instead, so the two mappers are
        // not interchangeable.
        return new g_2(servicePermissionListFetch, new ErrorResponseMapper(3), 1);
    }

    @Override // com.samsung.android.bixby.companion.repository.companionrepository.permission.IPermissionDataSource
    public z_2<Result> modifyServicePermissionSingle(ServiceRequestBody requestBody) {
        z_2<ResponseSimple> modifyResponse = getPermissionService().modifyServicePermission(requestBody);
        return new g_2(modifyResponse, new ErrorHandlerMapper(4), 1);
    }
}
