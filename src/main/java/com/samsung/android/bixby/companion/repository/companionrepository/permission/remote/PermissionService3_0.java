package com.samsung.android.bixby.companion.repository.companionrepository.permission.remote;

import Bt.a_2;
import Bt.o_2;
import Bt.p_2;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseSimple;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;

/**
 * Binds the same relative paths as PermissionService2_0 under /bixby3/v1. A path edit in one
 * variant is not carried over to the other.
 */
public interface PermissionService3_0 extends PermissionService {

    @Override
    @p_2("/bixby3/v1/user/permission/service/permission")
    z_2<ResponseSimple> modifyServicePermission(@a_2 ServiceRequestBody serviceRequestBody);

    @Override
    @o_2("/bixby3/v1/user/permission/service/permission-list/fetch")
    z_2<ResponseCommon<CombinedServicePermissionList>> getServicePermissionListFetch(@a_2 ServiceFetchRequestBody serviceFetchRequestBody);
}
