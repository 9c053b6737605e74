/*
 * Declares the two permission calls, fetching the combined service permission list and changing a
 * service permission, each answered as an RxJava Single; the versioned subinterfaces bind each
 * call to an HTTP endpoint.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.permission.remote;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;

public interface PermissionService {
    /**
     * The request body selects which service permissions come back in the combined list.
     */
    Single<ResponseCommon<CombinedServicePermissionList>> getServicePermissionListFetch(ServiceFetchRequestBody serviceFetchRequestBody);

    Single<ResponseSimple> modifyServicePermission(ServiceRequestBody serviceRequestBody);
}
