/*
 * Declares the service-permission operations. One fetches a combined permission list for a given
 * fetch body. The other submits a change described by a ServiceRequestBody and returns the outcome
 * as a Result.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.permission;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;

public interface IPermissionDataSource {

    Single<CombinedServicePermissionList> getServicePermissionListSingle(ServiceFetchRequestBody requestBody);

    Single<Result> modifyServicePermissionSingle(ServiceRequestBody requestBody);
}
