/*
 * Backs the shared permission logic with the service that
 * CompanionServiceMgr.getLegacyPermissionService returns. The service is looked up on the
 * singleton on every call rather than stored in a field.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.permission;

import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.permission.remote.PermissionService;

public class LegacyPermissionRepository extends IPermissionDataSourceImpl {
    @Override // com.samsung.android.bixby.companion.repository.companionrepository.permission.IPermissionDataSourceImpl
    public PermissionService getPermissionService() {
        return CompanionServiceMgr.INSTANCE.getLegacyPermissionService();
    }
}
