/*
 * Implements PermissionRepository over the PermissionApi that ServiceManager's getStoreConfig
 * returns. Each method passes its request body through unchanged and maps the reply envelope to
 * its payload: the Result of a ResponseSimple for updates, and the detail of a ResponseCommon for
 * the list fetch.
 */
package com.samsung.android.bixby.companion.repository.service.permission;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.service.permission.api.PermissionApi;

import io.reactivex.Single;

public class PermissionRepositoryImpl implements PermissionRepository{

    /**
     * The API is not kept in a field, so every request uses whatever ServiceManager returns at
     * that moment, and the instance holds no state.
     */
    private PermissionApi api() {
        return ServiceManager.getInstance().getStoreConfig();
    }

    @Override
    public Single<Result> updatePermission(ServiceRequestBody body) {
        // Under RxJava 2 map, a null Result ends the Single with a NullPointerException.
        return api().putPermission(body).map(ResponseSimple::getResult);
    }

    @Override
    public Single<CombinedServicePermissionList> fetchPermissionList(ServiceFetchRequestBody body) {
        // A null detail likewise fails the Single instead of emitting.
        return api().postFetchPermissionList(body).map(ResponseCommon::getDetail);
    }
}
