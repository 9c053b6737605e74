package com.samsung.android.bixby.companion.repository.service.permission;

import com.samsung.android.bixby.companion.repository.common.vo.Result;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;

import f.d.x;

public interface PermissionRepository {
    /**
     * Only the Result of the update comes back, while fetchPermissionList returns its list without
     * the ResponseCommon envelope.
     */
    x<Result> updatePermission(ServiceRequestBody body);
    x<CombinedServicePermissionList> fetchPermissionList(ServiceFetchRequestBody body);
}
