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
 * Binds both permission calls to paths under /companion/v1. Callers reach these paths only when
 * handed this variant.
 */
public interface PermissionService2_0 extends PermissionService {

    /**
     * Modify and fetch share the /user/permission/service prefix and differ only in their final
     * segments.
     */
    @Override
    @p_2("/companion/v1/user/permission/service/permission")
    z_2<ResponseSimple> modifyServicePermission(@a_2 ServiceRequestBody serviceRequestBody);

    @Override
    @o_2("/companion/v1/user/permission/service/permission-list/fetch")
    z_2<ResponseCommon<CombinedServicePermissionList>> getServicePermissionListFetch(@a_2 ServiceFetchRequestBody serviceFetchRequestBody);
}
