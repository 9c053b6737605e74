/*
 * Binds the same two permission calls to Retrofit endpoints under the bixby3 v1 path, with the
 * change sent as an HTTP PUT and the list fetch as an HTTP POST. Each argument goes out as the
 * request body. Which of the two versions is used depends on which interface the Retrofit instance
 * is created from.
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

public interface PermissionService3_0 extends PermissionService {

    @Override
    @PUT("/bixby3/v1/user/permission/service/permission")
    Single<ResponseSimple> modifyServicePermission(@Body ServiceRequestBody serviceRequestBody);

    @Override
    @POST("/bixby3/v1/user/permission/service/permission-list/fetch")
    Single<ResponseCommon<CombinedServicePermissionList>> getServicePermissionListFetch(@Body ServiceFetchRequestBody serviceFetchRequestBody);
}
