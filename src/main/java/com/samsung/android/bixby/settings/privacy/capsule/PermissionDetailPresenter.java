/*
 * Presenter for one permission's detail screen. It fetches the service's combined permission list
 * on an IO thread, picks the permission matching permissionId and devicePermission, and shows it
 * on the main thread. setPermissionGranted later flips that cached ServicePermission in place and
 * sends a modify request. setPermissionId and setDevicePermission must be called before the load
 * result arrives, because the success handler reads them.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.AccountPermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.settings.base.SettingsBasePresenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class PermissionDetailPresenter extends SettingsBasePresenter<PermissionDetailView> implements PermissionDetailPresenterApi {

    @SuppressWarnings("unused")
    public static final Companion Companion = new Companion(null);
    private String permissionId;
    /**
     * Null before loading, after a failed load or when nothing matched; toggles then send nothing.
     */
    private ServicePermission servicePermission;
    private boolean devicePermission;

    @Override
    public void loadData(String serviceId) {
        LogModule.Settings.info("PermissionDetailPresenter", "loadData()");
        PermissionDetailView view = getView();
        if (view != null) view.showProgress();
        // There is no doFinally here; progress is hidden only in loadPermission or onSyncFailed.
        Disposable disposable = Single.defer(() -> fetchCombinedPermissions(getDevice(serviceId))).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                list -> {
                    // Looks only in the first Permissions entry; an empty list or a null result
                    // reaches showPermission, which ignores it.
                    servicePermission = list.getPermissions().isEmpty() ? null
                            : findDevicePermission(devicePermission, permissionId, list.getPermissions().get(0));
                    loadPermission();
                },
                e -> {
                    servicePermission = null;
                    onSyncFailed();
                }
        );
        disposables.add(disposable);
    }

    @Override
    public void setPermissionGranted(boolean isPermitted) {
        if (!DeviceInfoUtils.isNetworkAvailable(ContextHolder.getContext())) {
            PermissionDetailView view = getView();
            if (view != null) view.showNetworkError();
            view = getView();
            // Revert the switch since the change could not be sent
            if (view != null) view.setPermissionChecked(!isPermitted);
            return;
        }
        LogModule.Settings.info("PermissionDetailPresenter", "setCapsulePermission() :: Capsule Id = " + capsuleId + " Capsule Permission = " + isPermitted);
        // With no loaded permission, the change is dropped: no request is sent and the switch is
        // not reverted.
        if (servicePermission != null) {
            servicePermission.setGranted(isPermitted);
            // The request is keyed by the inherited capsuleId and fills only the
            // account-permission list.
            List<AccountPermissionRequestBody> accountPermissions = buildAccountPermissionRequests(isPermitted, servicePermission.getServiceId(), servicePermission);
            ServiceRequestBody requestBody = new ServiceRequestBody(capsuleId, null, accountPermissions);
            getPermissionService().modifyServicePermission(requestBody);
        }
    }

    @Override
    public void setDevicePermission(boolean value) {
        devicePermission = value;
    }

    @Override
    public void setPermissionId(String id) {
        permissionId = id;
    }

    private void loadPermission() {
        LogModule.Settings.info("PermissionDetailPresenter", "loadPermission()");
        // servicePermission is passed even when null; showPermission then returns early, but
        // progress is still hidden.
        getView().showPermission(servicePermission);
        getView().hideProgress();
    }

    private void onSyncFailed() {
        LogModule.Settings.info("PermissionDetailPresenter", "onSyncFailed()");
        getView().hideProgress();
    }
    @SuppressWarnings("unused")
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
