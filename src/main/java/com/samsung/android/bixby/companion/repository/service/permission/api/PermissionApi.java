/*
 * Retrofit declarations of the service permission endpoints. Both take a typed body, serialized by
 * the configured converter, and return one reply envelope.
 */
package com.samsung.android.bixby.companion.repository.service.permission.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface PermissionApi {

    /**
     * The fetch request travels as a POST body, not as query parameters.
     */
    @POST("/companion/v1/user/permission/service/permission-list/fetch")
    Single<ResponseCommon<CombinedServicePermissionList>> postFetchPermissionList(@Body ServiceFetchRequestBody body);

    /**
     * Updates use PUT and return a ResponseSimple, whose Result PermissionRepositoryImpl passes
     * on.
     */
    @PUT("/companion/v1/user/permission/service/permission")
    Single<ResponseSimple> putPermission(@Body ServiceRequestBody body);
}
