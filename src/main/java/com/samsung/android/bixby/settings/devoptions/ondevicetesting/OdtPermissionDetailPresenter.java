/*
 * Loads the permissions of a service off the main thread, picks the one that matches the stored
 * permission id and device flag, and pushes it to the view; it also sends grant changes back.
 * showState and setDeactivateVisible store the permission id and the device flag. They must be
 * called before loadData, because its success callback reads both values. Every load outcome ends
 * with hideProgress. setActivateVisible checks the network, updates the cached permission, and
 * builds either a device request or an account request from the flag.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.AccountPermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.DevicePermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.settings.base.SettingsBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class OdtPermissionDetailPresenter
        extends SettingsBasePresenter<OdtServiceView>
        implements OdtServicePresenterContract {

    public static final Companion Companion = new Companion(null);

    /**
     * Set by each load; null after a failure or an empty list, in which case setActivateVisible
     * sends nothing.
     */
    private ServicePermission servicePermission;

    private String permissionId;
    private boolean devicePermission;


    /**
     * Only the first entry of the combined list is searched, and an empty permission list counts
     * as a failure. Example: for a list [A, B], findDevicePermission receives A.
     */
    private static final void onPermissionsLoaded(OdtPermissionDetailPresenter this$0, CombinedServicePermissionList servicePermissionList) {
        if (servicePermissionList.getPermissions().isEmpty()) {
            this$0.servicePermission = null;
            this$0.showSyncFailure();
            return;
        }
        this$0.servicePermission = this$0.findDevicePermission(this$0.devicePermission, this$0.permissionId, servicePermissionList.getPermissions().get(0));

        this$0.showLoadedPermission();
    }

    /**
     * The error itself is dropped; the cache is cleared and the view only hides its progress, with
     * no message.
     */
    private static final void onPermissionsLoadFailed(OdtPermissionDetailPresenter this$0, Throwable e) {
        this$0.servicePermission = null;
        this$0.showSyncFailure();
    }

    private final void showLoadedPermission() {
        LogModule.Settings.info("OdtPermissionDetailPresenter", "loadPermission()");

        getView().showPermission(this.servicePermission);
        getView().hideProgress();
    }

    private final void showSyncFailure() {
        LogModule.Settings.info("OdtPermissionDetailPresenter", "onSyncFailed()");

        getView().hideProgress();
    }

    @Override
    public void loadData(String serviceId) {
        LogModule.Settings.info("OdtPermissionDetailPresenter", "loadData()");

        OdtServiceView view = getView();
        if (view != null) {
            view.showProgress();
        }

        // defer runs getDevice and fetchCombinedPermissions at subscribe time on the io scheduler
        // rather than on the calling thread; both callbacks run on the main thread.
        Disposable disposable = Single.defer(() -> fetchCombinedPermissions(getDevice(serviceId))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onPermissionsLoaded(this, list),
                        e -> onPermissionsLoadFailed(this, e));

        // Kept in disposables so this subscription is disposed along with the presenter's others.
        disposables.add(disposable);
    }

    @Override
    public void setActivateVisible(boolean activate) {
        // When offline, the switch is set to the opposite of the requested value. Example: the
        // user turns it on, so activate is true and setPermissionGranted(false) restores the off
        // state.
        if (!DeviceInfoUtils.isNetworkAvailable(ContextHolder.getContext())) {
            OdtServiceView view = getView();
            if (view != null) {
                view.showError();
            }

            OdtServiceView view2 = getView();
            if (view2 != null) {
                view2.setPermissionGranted(!activate);
            }
            return;
        }
        LogModule.Settings.info("OdtPermissionDetailPresenter", "setCapsulePermission() :: Capsule Id = " + this.capsuleId + " Capsule Permission = " + activate);

        if (this.servicePermission != null) {
            // The cache is updated before the request, so later reads already see the new grant
            // state.
            this.servicePermission.setGranted(activate);

            ServiceRequestBody body;

            // Only one of the two lists in ServiceRequestBody is filled; the other is passed as
            // null.
            if (devicePermission) {
                List<DevicePermissionRequestBody> bodyList =
                        buildDevicePermissionRequests(activate, this.servicePermission.getServiceId(), this.servicePermission);

                body = new ServiceRequestBody(this.capsuleId, bodyList, null, this.testingCanRevision);
            } else {
                List<AccountPermissionRequestBody> bodyList =
                        buildAccountPermissionRequests(activate, this.servicePermission.getServiceId(), this.servicePermission);

                body = new ServiceRequestBody(this.capsuleId, null, bodyList, this.testingCanRevision);
            }

            getPermissionService().modifyServicePermission(body);
        }
    }

    /**
     * Stores the device-permission flag that the load callback and setActivateVisible read.
     */
    @Override
    public void setDeactivateVisible(boolean isDevicePermission) {
        this.devicePermission = isDevicePermission;
    }

    /**
     * Stores the permission id that is matched against the loaded list.
     */
    @Override
    public void showState(String permissionId) {
        this.permissionId = permissionId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
