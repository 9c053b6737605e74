/*
 * Contract for service permissions: one call updates a permission and emits its Result, and the
 * other fetches the combined service permission list for a request body. Both return an RxJava
 * Single.
 */
package com.samsung.android.bixby.companion.repository.service.permission;

import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;

import io.reactivex.Single;

public interface PermissionRepository {
    Single<Result> updatePermission(ServiceRequestBody body);
    Single<CombinedServicePermissionList> fetchPermissionList(ServiceFetchRequestBody body);
}
