/*
 * Declares the Retrofit interface for the system permission endpoints. Each call returns a Single
 * that delivers either one response or an error.
 */
package com.samsung.android.bixby.agent.data.companionrepository.permission.remote;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.DeviceSystemPermissionList;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PermissionService {

    /**
     * Posts the fetch request as the body and receives the device permission list wrapped in
     * ResponseCommon, which the repository unwraps.
     */
    @POST("/companion/v1/user/permission/system/permission-list/fetch")
    Single<ResponseCommon<DeviceSystemPermissionList>> getSystemPermissionListFetch(
            @Body SystemFetchRequestBody systemFetchObject);

    /**
     * Grant uses POST with a body on the same path that revoke reaches with DELETE.
     */
    @POST("/companion/v1/user/permission/system/permission")
    Single<ResponseSimple> setSystemPermission(@Body SystemRequestBody systemRequestBody);

    /**
     * DELETE carries no body here, so both arguments are appended to the URL as query parameters.
     */
    @DELETE("/companion/v1/user/permission/system/permission")
    Single<ResponseSimple> revokeSystemPermission(@Query("permissionCode") int permissionCode,
            @Query("serviceId") String serviceId);
}
