package com.samsung.android.bixby.agent.data.companion.permission.api;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.DeviceSystemPermissionList;

import f.d.x;

import m.s.a;
import m.s.b_2;
import m.s.o;
import m.s.p;
import m.s.t;

/**
 * Create and delete share one path and differ only in their annotation. Delete takes code and
 * serviceId as separate parameters, while create sends them inside a SystemRequestBody.
 */
public interface PermissionApi {

    @b_2("/companion/v1/user/permission/system/permission")
    x<ResponseSimple> deleteSystemPermission(
            @t("permissionCode") int permissionCode,
            @t("serviceId") String serviceId);

    /**
     * modifyServicePermission and modifyServicePermissionResult both go through this one call.
     */
    @p("/companion/v1/user/permission/service/permission")
    x<ResponseSimple> updateServicePermission(@a ServiceRequestBody updateServicePermissionsRequestBody);

    @o("/companion/v1/user/permission/system/permission")
    x<ResponseSimple> createSystemPermission(
            @a SystemRequestBody permissionRequestBody);

    /**
     * Both list fetches take a request body object. For system permissions that body carries the
     * target device list built in requestPermissionList.
     */
    @o("/companion/v1/user/permission/service/permission-list/fetch")
    x<ResponseCommon<CombinedServicePermissionList>> fetchServicePermissionList(
            @a ServiceFetchRequestBody requestBody);

    @o("/companion/v1/user/permission/system/permission-list/fetch")
    x<ResponseCommon<DeviceSystemPermissionList>> fetchSystemPermissionList(
            @a SystemFetchRequestBody requestBody);
}
