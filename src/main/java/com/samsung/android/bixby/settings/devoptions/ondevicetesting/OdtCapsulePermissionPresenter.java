/*
 * Loads and edits the permissions a capsule holds for on-device testing, driving an
 * OdtCapsulePermissionView. loadData fetches the combined permission list off the main thread and
 * caches it in permissionList. setCapsulePermission later reads the first Permissions group from
 * that cache, changes one grant and sends a modify request. Network availability gates writes, and
 * the view shows progress from the start of a load until its result arrives.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Permissions;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.settings.base.SettingsBasePresenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class OdtCapsulePermissionPresenter extends SettingsBasePresenter<OdtCapsulePermissionView> implements OdtCapsulePermissionContract {

    public static final Companion Companion = new Companion();
    /**
     * Holds the last list that loaded successfully. It is null before the first load and after a
     * failed one; in that case setCapsulePermission has no permission group to search.
     */
    private CombinedServicePermissionList permissionList;

    @Override
    public void loadData(String capsuleId) {
        LogModule.Settings.info("OdtCapsulePermissionPresenter", "loadData()");

        // Progress is shown before subscribing, and both result handlers hide it again.
        OdtCapsulePermissionView view = getView();
        if (view != null) {
            view.showProgress();
        }

        // The subscription is kept in disposables together with the presenter's other
        // subscriptions.
        Disposable permissionListDisposable = Single.defer(() -> fetchCombinedPermissions(getDevice(capsuleId))).subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onPermissionsLoaded, this::onPermissionsLoadFailed);
        disposables.add(permissionListDisposable);
    }

    private void onPermissionsLoaded(CombinedServicePermissionList permissionList) {
        this.permissionList = permissionList;
        showLoadedPermissions(permissionList);
    }

    private void onPermissionsLoadFailed(Throwable throwable) {
        // Clearing the cache means setCapsulePermission passes a null group to
        // findAccountPermission until a later load succeeds.
        this.permissionList = null;
        handleSyncFailed();
    }

    private void showLoadedPermissions(CombinedServicePermissionList permission) {
        LogModule.Settings.info("OdtCapsulePermissionPresenter", "loadPermission()");

        OdtCapsulePermissionView view = getView();
        view.showPermissions(permission);
        view.hideProgress();
    }

    private void handleSyncFailed() {
        LogModule.Settings.info("OdtCapsulePermissionPresenter", "onSyncFailed()");

        OdtCapsulePermissionView view = getView();
        view.hideProgress();
    }

    @Override
    public void onPermissionClicked(String title, String permissionId, boolean isMainPage) {
        OdtCapsulePermissionView view = getView();
        if (view != null) {
            String capsuleId = getCapsuleId();
            view.showPermission(title, permissionId, capsuleId, isMainPage);
        }

    }

    @Override
    public boolean hasRequiredPermission() {
        // The requirement checked is network availability. When offline, this method also asks the
        // view to tell the user, so callers only need to stop on false.
        if (DeviceInfoUtils.isNetworkAvailable(ContextHolder.getContext())) {
            return true;
        } else {
            OdtCapsulePermissionView view = getView();
            if (view != null) {
                view.showPermissionRequired();
            }

            return false;
        }
    }

    @Override
    public void setCapsulePermission(String deviceId, String permissionId, boolean isGranted) {
        StringBuilder myBuilder = new StringBuilder();
        myBuilder.append("setCapsulePermission() :: Capsule Id = ");
        myBuilder.append(capsuleId);
        myBuilder.append(" ; Capsule Permission = ");
        myBuilder.append(isGranted);
        LogModule.Settings.info("OdtCapsulePermissionPresenter", myBuilder.toString());
        // Writes need the network. Offline, the view has already shown its notice, so the change
        // is dropped here.
        if (!hasRequiredPermission()) {
            return;
        }

        Permissions permissions = null;
        List<Permissions> permissionsList;
        // Only the first group of the cached list is searched. The assignment inside the condition
        // also covers a list whose group list is null.
        if (this.permissionList != null && (permissionsList = this.permissionList.getPermissions()) != null) {
            permissions = permissionsList.get(0);
        }

        ServicePermission permission = findAccountPermission(deviceId, permissionId, permissions);
        if (permission == null) {
            return;
        }

        // The grant is set on the object held in the cached list before the request is sent, so
        // the cache already carries the new value.
        permission.setGranted(isGranted);
        ServiceRequestBody requestBody;
        // A null deviceId means an account-level change, sent in the third constructor argument.
        // Otherwise the device-level requests go in the second argument, and the other one stays
        // null.
        if (deviceId == null) {
            requestBody = new ServiceRequestBody(capsuleId,
                    null, buildAccountPermissionRequests(isGranted, deviceId, permission),
                    testingCanRevision);
        } else {
            requestBody = new ServiceRequestBody(capsuleId,
                    buildDevicePermissionRequests(isGranted, deviceId, permission),
                    null,
                    testingCanRevision);
        }

        // Unlike loadData, no scheduler is applied here, so the call runs on whatever thread
        // invoked setCapsulePermission.
        this.getPermissionService().modifyServicePermission(requestBody);
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
