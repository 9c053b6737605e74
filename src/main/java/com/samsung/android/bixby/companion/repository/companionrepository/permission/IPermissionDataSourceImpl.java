/*
 * Adapts a PermissionService, which subclasses choose through getPermissionService, to the
 * data-source interface by stripping the response wrappers. Request bodies are forwarded
 * unchanged, and the service is looked up again each time a method is called.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.permission;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.companion.repository.companionrepository.permission.remote.PermissionService;

abstract class IPermissionDataSourceImpl implements IPermissionDataSource {

    public IPermissionDataSourceImpl() {}

    public abstract PermissionService getPermissionService();

    @Override // com.samsung.android.bixby.companion.repository.companionrepository.permission.IPermissionDataSource
    public Single<CombinedServicePermissionList> getServicePermissionListSingle(ServiceFetchRequestBody requestBody) {
        // The fetch body is forwarded as is; this layer does no checking of its contents.
        Single<ResponseCommon<CombinedServicePermissionList>> servicePermissionListFetch = getPermissionService()
                .getServicePermissionListFetch(requestBody);
        // The fetch returns ResponseCommon and is unwrapped to its detail. The modify call returns
        // ResponseSimple and is unwrapped to its result instead.
        return servicePermissionListFetch.map(ResponseCommon::getDetail);
    }

    @Override // com.samsung.android.bixby.companion.repository.companionrepository.permission.IPermissionDataSource
    public Single<Result> modifyServicePermissionSingle(ServiceRequestBody requestBody) {
        Single<ResponseSimple> modifyResponse = getPermissionService().modifyServicePermission(requestBody);
        // RxJava's map turns a null from getResult into a NullPointerException error, so a
        // response without a result fails the Single instead of emitting null.
        return modifyResponse.map(ResponseSimple::getResult);
    }
}
