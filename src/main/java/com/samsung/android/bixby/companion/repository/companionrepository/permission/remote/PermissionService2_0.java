/*
 * Binds both permission calls to Retrofit endpoints under the companion v1 path. The change is
 * sent as an HTTP PUT and the list fetch as an HTTP POST, each with its argument as the request
 * body. Each Single emits the parsed response once or fails with the network or HTTP error.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.permission.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;

public interface PermissionService2_0 extends PermissionService {

    @Override
    @PUT("/companion/v1/user/permission/service/permission")
    Single<ResponseSimple> modifyServicePermission(@Body ServiceRequestBody serviceRequestBody);

    @Override
    @POST("/companion/v1/user/permission/service/permission-list/fetch")
    Single<ResponseCommon<CombinedServicePermissionList>> getServicePermissionListFetch(@Body ServiceFetchRequestBody serviceFetchRequestBody);
}
