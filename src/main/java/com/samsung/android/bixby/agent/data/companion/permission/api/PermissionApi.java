/*
 * Retrofit description of the companion user permission endpoints, covering changes to single
 * system permissions, service permission updates, and list fetches for both kinds.
 */
package com.samsung.android.bixby.agent.data.companion.permission.api;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.DeviceSystemPermissionList;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface PermissionApi {

    /**
     * The same path as the POST below; deleting sends the code and service id as query parameters,
     * because the request has no body.
     */
    @DELETE("/companion/v1/user/permission/system/permission")
    Single<ResponseSimple> deleteSystemPermission(
            @Query("permissionCode") int permissionCode,
            @Query("serviceId") String serviceId);

    /**
     * The response is ResponseSimple, whose Result the service layer exposes through
     * modifyServicePermissionResult.
     */
    @PUT("/companion/v1/user/permission/service/permission")
    Single<ResponseSimple> updateServicePermission(@Body ServiceRequestBody updateServicePermissionsRequestBody);

    /**
     * Creating sends code and service id together in a SystemRequestBody, while deleting the same
     * permission uses query parameters.
     */
    @POST("/companion/v1/user/permission/system/permission")
    Single<ResponseSimple> createSystemPermission(
            @Body SystemRequestBody permissionRequestBody);

    /**
     * Uses POST for a read, so the filter can travel as a JSON body.
     */
    @POST("/companion/v1/user/permission/service/permission-list/fetch")
    Single<ResponseCommon<CombinedServicePermissionList>> fetchServicePermissionList(
            @Body ServiceFetchRequestBody requestBody);

    /**
     * Returns the device's system permission list inside ResponseCommon; the service saves those
     * items locally on success.
     */
    @POST("/companion/v1/user/permission/system/permission-list/fetch")
    Single<ResponseCommon<DeviceSystemPermissionList>> fetchSystemPermissionList(
            @Body SystemFetchRequestBody requestBody);
}
