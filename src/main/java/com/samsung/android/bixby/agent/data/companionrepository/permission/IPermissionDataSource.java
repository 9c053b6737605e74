/*
 * Defines the permission data contract: grant and revoke system permissions or personalization by
 * permission code and service id, and fetch the system permission list as a Single.
 */
package com.samsung.android.bixby.agent.data.companionrepository.permission;

import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.PermissionItem;

import io.reactivex.Single;

import java.util.List;

public interface IPermissionDataSource {

    /**
     * Grant and revoke return void, so callers get no completion or failure signal from this
     * contract.
     */
    void revokeSystemPermission(int permissionCode, String serviceId);
    void grantSystemPermission(int permissionCode, String serviceId);
    Single<List<PermissionItem>> getSystemPermissionListFetchToSingle(SystemFetchRequestBody systemFetchObject);

    void grantPersonalization(int permissionCode, String serviceId);
    void revokePersonalization(int permissionCode, String serviceId);
}
