package com.samsung.android.bixby.companion.repository.service.permission.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseSimple;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;

import f.d.x;

import m.s.Body;
import m.s.POST;
import m.s.PUT;

public interface PermissionApi {

    /**
     * Uses POST with a body even though it fetches; the criteria travel in
     * ServiceFetchRequestBody, not in query parameters.
     */
    @POST("/companion/v1/user/permission/service/permission-list/fetch")
    x<ResponseCommon<CombinedServicePermissionList>> postFetchPermissionList(@Body ServiceFetchRequestBody body);

    /**
     * Unlike the fetch, the reply is a ResponseSimple.
     */
    @PUT("/companion/v1/user/permission/service/permission")
    x<ResponseSimple> putPermission(@Body ServiceRequestBody body);
}
