/*
 * Presenter for the screen listing one capsule's permissions. loadData fetches the combined
 * permission list on an IO thread, hands it to the view on the main thread and caches it in
 * combinedPermissions. A toggle reaches onPermissionToggled, which logs analytics and asks the
 * view to show the change. setCapsulePermission then flips the matching cached permission and
 * sends a modify request. Both loading and each applied change end by rebuilding a one-line
 * summary from the cached list and pushing it to the view.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import android.content.Context;

import com.samsung.android.bixby.R;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.AccountPermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.DevicePermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Permissions;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.settings.base.SettingsBasePresenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CapsulePermissionPresenter extends SettingsBasePresenter<CapsulePermissionView> implements CapsulePermissionPresenterApi {
    public static final Companion Companion = new Companion(null);
    /**
     * Last list stored by loadData: null before the first load finishes and after a failed one.
     * setCapsulePermission edits its entries in place, and buildPermissionSummary reads it.
     */
    private CombinedServicePermissionList combinedPermissions;

    /**
     * Uses "6993" when the switch ends on and "6994" when it ends off, with the permission title
     * as detail.
     */
    public void sendAnalyticsEvent(boolean isChecked, CharSequence permissionTitle) {
        AnalyticsUiLog.logEvent("699", isChecked ? "6993" : "6994", permissionTitle.toString());
    }

    @Override
    public void endAnalyticsScreen() {
        AnalyticsUiLog.logScreenOnly("699");
    }

    @Override
    public boolean checkNetworkAvailable() {
        // When a network is available it returns true without touching the view; otherwise it
        // shows the error on the attached view, if any, and returns false.
        if (DeviceInfoUtils.isNetworkAvailable(ContextHolder.getContext())) {
            return true;
        } else {
            CapsulePermissionView view = getView();
            if (view != null) view.showNetworkError();
            return false;
        }
    }

    @Override
    public void logSwitchEvent(CharSequence permissionTitle, boolean isChecked, boolean isSubItem) {
        // The map has a single entry from the permission title to "1" for on or "0" for off; the
        // event code is "6992" for a sub-item switch and "6991" otherwise.
        Map<String, String> determinants = new HashMap<>();
        determinants.put(permissionTitle.toString(), isChecked ? "1" : "0");
        AnalyticsUiLog.logEventFull("699", null, isSubItem ? "6992" : "6991", null, determinants);
    }

    @Override
    public void setCapsulePermission(String capsuleId, String permissionId, boolean isPermitted) {
        LogModule.Settings.info("CapsulePermissionPresenter", "setCapsulePermission() :: Capsule Id = " + this.capsuleId + " ; Capsule Permission = " + isPermitted);
        if (!checkNetworkAvailable()) return;
        // Only the first Permissions entry is searched, and with no network nothing above changes.
        // A null or empty list, or no match, ends the call with no request sent.
        List<Permissions> permissionInfo = combinedPermissions != null ? combinedPermissions.getPermissions() : null;
        ServicePermission permission = findAccountPermission(capsuleId, permissionId, permissionInfo != null && !permissionInfo.isEmpty() ? permissionInfo.get(0) : null);
        if (permission == null) return;
        // The cached permission is updated before the request is built, so the summary computed
        // below already counts the new state.
        permission.setGranted(isPermitted);
        ServiceRequestBody requestBody;
        // Account permissions are sent when the capsuleId argument is null and device permissions
        // otherwise; either way the request is keyed by the inherited capsuleId field, not the
        // argument.
        if (capsuleId == null) {
            List<AccountPermissionRequestBody> accountPermissions = buildAccountPermissionRequests(isPermitted, capsuleId, permission);
            requestBody = new ServiceRequestBody(this.capsuleId, null, accountPermissions);
        } else {
            List<DevicePermissionRequestBody> devicePermissions = buildDevicePermissionRequests(isPermitted, capsuleId, permission);
            requestBody = new ServiceRequestBody(this.capsuleId, devicePermissions, null);
        }
        getPermissionService().modifyServicePermission(requestBody);

        CapsulePermissionView view = getView();
        if (view != null) view.updateSummary(getCapsuleId(), buildPermissionSummary());
    }

    @Override
    public void loadData(String serviceId) {
        LogModule.Settings.info("CapsulePermissionPresenter", "loadData()");
        CapsulePermissionView view = getView();
        if (view != null) view.showProgress();
        // defer postpones getDevice and the fetch until subscription, so both run on the IO
        // scheduler. doFinally runs after the success or error handler below, so the summary reads
        // the list just stored, or null after an error.
        Disposable disposable = Single.defer(() -> fetchCombinedPermissions(getDevice(serviceId))).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(() -> {
            CapsulePermissionView view1 = getView();
            if (view1 != null) {
                view1.updateSummary(getCapsuleId(), buildPermissionSummary());
            }
        }).subscribe(
                list -> {
                    combinedPermissions = list;
                    showPermissions(list);
                },
                e -> {
                    combinedPermissions = null;
                    onSyncFailed();
                }
        );
        disposables.add(disposable);
    }

    @Override
    public void onPermissionToggled(String permissionTitle, String permissionId, boolean switchChecked) {
        sendAnalyticsEvent(switchChecked, permissionTitle);
        CapsulePermissionView view = getView();
        if (view != null) {
            String capsuleId = getCapsuleId();
            view.showPermissionChange(permissionTitle, permissionId, capsuleId, switchChecked);
        }
    }

    /**
     * Counts total and granted permissions in the first Permissions entry and picks one of three
     * strings. Example: 2 of 3 account permissions granted, plus 1 granted device permission whose
     * device is found, gives 3 of 4, so the partial string is chosen.
     */
    private String buildPermissionSummary() {
        Context context = ContextHolder.getContext();
        List<Permissions> permissions = combinedPermissions != null ? combinedPermissions.getPermissions() : null;
        Permissions servicePermissions = permissions != null && !permissions.isEmpty() ? permissions.get(0) : null;
        int totalNo = 0;
        int grantedNo= 0;

        if ((servicePermissions == null ? null : servicePermissions.getAccountPermissions()) != null) {
            totalNo = servicePermissions.getAccountPermissions().size() + 0;
            for (ServicePermission permission: servicePermissions.getAccountPermissions()) {
                if (permission.isGranted()) {
                    grantedNo++;
                }
            }
        }
        if ((servicePermissions != null ? servicePermissions.getDevicePermissions() : null) != null) {
            // Every device permission adds to the total, even one skipped below, so a permission
            // with no matching device keeps the summary off fully allowed.
            totalNo += servicePermissions.getDevicePermissions().size();
            for (ServicePermission permission: servicePermissions.getDevicePermissions()) {
                // Device permissions whose service cannot be found are not counted as granted
                if (getDevice(permission.getServiceId()) == null) {
                    continue;
                }
                if (permission.isGranted()) {
                    grantedNo++;
                }
            }
        }

        String permissionSummary;
        // Equality is tested first, so 0 of 0, as with nothing loaded, gives the fully allowed
        // string.
        if (grantedNo == totalNo) {
            permissionSummary = context.getString(R.string.settings_privacy_capsule_permission_full_allowed_summary);
        } else if (grantedNo == 0) {
            permissionSummary = context.getString(R.string.settings_privacy_capsule_permission_all_denied_summary);
        } else {
            permissionSummary = context.getString(R.string.settings_privacy_capsule_permission_partial_allowed_summary);
        }
        return permissionSummary;
    }

    private void showPermissions(com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList it) {
        LogModule.Settings.info("CapsulePermissionPresenter", "loadPermission()");
        getView().showPermissions(it);
        getView().hideProgress();
    }

    /**
     * Only hides progress; the view gets no error message.
     */
    private void onSyncFailed() {
        LogModule.Settings.info("CapsulePermissionPresenter", "onSyncFailed()");
        getView().hideProgress();
    }

    /**
     * Holder with no members; the public constructor ignores its marker and delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
