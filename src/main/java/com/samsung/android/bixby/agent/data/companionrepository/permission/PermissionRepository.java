/*
 * Sends permission changes and fetches through the permission service held by the companion
 * service manager, and mirrors successful changes into locally stored permission preferences.
 * Grant and revoke each build a request and pass the returned Single to a response observer. That
 * observer's success override records ALLOWED or DENIED for the same permission code and service
 * id. Neither method returns anything or keeps state. The list fetch instead returns a Single that
 * unwraps the response down to its item list. Personalization calls reuse the system grant and
 * revoke paths unchanged.
 */
package com.samsung.android.bixby.agent.data.companionrepository.permission;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.data.common.utils.SingleResponseCommonObserver;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.DeviceSystemPermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.PermissionItem;
import com.samsung.android.bixby.agent.data.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.agent.data.companionrepository.permission.remote.PermissionService;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class PermissionRepository implements IPermissionDataSource {
    private static final String TAG = "PermissionRepository";

    /**
     * Takes no dependencies; the remote service is looked up through getPermissionService on each
     * call instead of being injected.
     */
    @Inject
    public PermissionRepository() {
    }

    @Override
    public void revokeSystemPermission(int permissionCode, String serviceId) {
        Single<ResponseSimple> permissionRevokeSingle =
                getPermissionService().revokeSystemPermission(permissionCode, serviceId);
        // The observer handles the request on construction
        new SingleResponseCommonObserver<ResponseSimple>(permissionRevokeSingle) {
            @Override
            public void onSuccessProcess(ResponseSimple t) {
                // The stored state is written inside onSuccessProcess rather than after the
                // request, so the local value changes only when the observer invokes that
                // callback.
                PrefPermissionUtils.updateSystemPermission(permissionCode, serviceId,
                        "DENIED");
            }
        };
    }

    @Override
    public void grantSystemPermission(int permissionCode, String serviceId) {
        // Grant packs serviceId and permissionCode into a request body, whereas revoke sends the
        // same two values as query parameters.
        SystemRequestBody systemRequestBody = new SystemRequestBody(serviceId, permissionCode);
        Single<ResponseSimple> permissionInfoSingle =
                getPermissionService().setSystemPermission(systemRequestBody);
        new SingleResponseCommonObserver<ResponseSimple>(permissionInfoSingle) {
            @Override
            public void onSuccessProcess(ResponseSimple t) {
                // Records ALLOWED, the counterpart of the DENIED value written on revoke, under
                // the same code and service id key.
                PrefPermissionUtils.updateSystemPermission(permissionCode, serviceId,
                        "ALLOWED");
            }
        };
    }

    @Override
    public Single<List<PermissionItem>> getSystemPermissionListFetchToSingle(
            SystemFetchRequestBody systemFetchObject) {
        Log.Repository.i(TAG, "getSystemPermissionListFetchToSingle");

        // The Single is returned unsubscribed, so the request is sent only when the caller
        // subscribes. The two maps unwrap ResponseCommon to its detail and then to the item list.
        // A null at either step makes the Single fail, because RxJava 2 map does not accept null
        // results.
        return getPermissionService().getSystemPermissionListFetch(systemFetchObject)
                .map(ResponseCommon::getDetail).map(DeviceSystemPermissionList::getItems);
    }

    @Override
    public void grantPersonalization(int permissionCode, String serviceId) {
        // Mapped onto the system permission grant call
        grantSystemPermission(permissionCode, serviceId);
    }

    @Override
    public void revokePersonalization(int permissionCode, String serviceId) {
        // Mapped onto the system permission revoke call
        revokeSystemPermission(permissionCode, serviceId);
    }

    /**
     * Resolves the service from the singleton manager on each call, so every grant, revoke and
     * fetch uses whatever service that manager holds at that moment.
     */
    public final PermissionService getPermissionService() {
        return CompanionServiceMgr.getInstance().getPermissionService();
    }
}
