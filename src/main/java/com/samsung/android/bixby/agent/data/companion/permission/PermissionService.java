/*
 * Contract for reading and changing system and service permissions on the companion server. The
 * void methods start a request and report nothing back to the caller, while the Single methods
 * leave subscription and error handling to the caller.
 */
package com.samsung.android.bixby.agent.data.companion.permission;

import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.PermissionItem;

import io.reactivex.Single;

import java.util.List;

public interface PermissionService {

    void denySystemPermission(int permissionCode, String permissionGroup);

    /**
     * Fire-and-forget form; modifyServicePermissionResult sends the same request but returns the
     * server's Result.
     */
    void modifyServicePermission(ServiceRequestBody requestBody);

    void allowSystemPermission(int permissionCode, String permissionGroup);

    /**
     * Takes no input: the implementation builds the request for the current device itself and
     * stores what it gets back.
     */
    void requestPermissionList();

    Single<Result> modifyServicePermissionResult(ServiceRequestBody requestBody);

    Single<List<PermissionItem>> getSystemPermissionList(SystemFetchRequestBody requestBody);

    /**
     * Grant/allow and revoke/deny are pairs with the same effect in the implementation.
     */
    void grantSystemPermission(int permissionCode, String permissionGroup);

    void revokeSystemPermission(int permissionCode, String permissionGroup);

    Single<CombinedServicePermissionList> getServicePermissionList(ServiceFetchRequestBody requestBody);
}
