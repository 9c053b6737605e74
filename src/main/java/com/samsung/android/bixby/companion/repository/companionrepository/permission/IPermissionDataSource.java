package com.samsung.android.bixby.companion.repository.companionrepository.permission;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.Result;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;

/**
 * Returns payload objects, not ResponseCommon wrappers; unwrapping and error mapping happen in
 * IPermissionDataSourceImpl.
 */
public interface IPermissionDataSource {

    z_2<CombinedServicePermissionList> getServicePermissionListSingle(ServiceFetchRequestBody requestBody);

    z_2<Result> modifyServicePermissionSingle(ServiceRequestBody requestBody);
}
