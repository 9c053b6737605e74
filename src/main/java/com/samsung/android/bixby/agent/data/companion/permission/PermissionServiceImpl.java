/*
 * Sends permission changes and queries to the companion user API and mirrors the outcomes into
 * local preferences through PrefPermissionUtils. System permission changes update the local entry
 * only after the server succeeds, so the stored state follows what the server accepted.
 * requestPermissionList chains getSystemPermissionList, which saves the fetched list, into
 * onPermissionsMigrated, which resets the local personalization state and posts a personalization
 * terms agreement. The void methods subscribe themselves and only log the outcome, so callers
 * cannot tell success from failure.
 */
package com.samsung.android.bixby.agent.data.companion.permission;

import android.os.Build;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.DeviceSystemPermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.PermissionItem;
import com.samsung.android.bixby.agent.data.companion.CompanionServiceManager;
import com.samsung.android.bixby.agent.data.companion.permission.api.PermissionApi;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.memberrepository.provision.data.OptionalTnc;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class PermissionServiceImpl implements PermissionService {

    /**
     * Resolved on each call, so a replaced API instance in CompanionServiceManager is picked up.
     */
    private PermissionApi getApi() {
        return CompanionServiceManager.getInstance().getUserApi();
    }

    /**
     * Runs after getSystemPermissionList's doOnSuccess has already saved the fetched items, so the
     * agreement flag read below reflects the saved list plus the clear.
     */
    private void onPermissionsMigrated(List<PermissionItem> permissionItemList) {
        LogModule.Repository.info("PermissionRepository", "succeed migration");
        PrefPermissionUtils.clearPersonalization();

        // Prefers the version of the latest "personalizationAgreement" terms and falls back to the
        // stored personalization version only when no such entry is cached.
        LatestTnc latestTnc = ProvisionDataManager.getLatestTnc("personalizationAgreement");
        String version = latestTnc != null
                ? latestTnc.getVersion()
                : ProvisionDataManager.getPersonalizationVersion();

        // Agreed is true exactly when PrefPermissionUtils does not report the personalization as
        // denied.
        submitOptionalTnc(OptionalTnc.create(optionalTnc -> optionalTnc
                .setType("Personalization")
                .setAgreed(!PrefPermissionUtils.isDenied())
                .setVersion(version)));
    }

    @Override
    public void denySystemPermission(int code, String serviceId) {
        getApi().deleteSystemPermission(code, serviceId)
                .doOnSuccess(it -> PrefPermissionUtils.updateSystemPermission(code, serviceId, "DENIED"))
                .subscribe(it -> LogModule.Repository.info("PermissionRepository", "revokeSystemPermission success"),
                        e -> LogModule.Repository.error("PermissionRepository", "revokeSystemPermission failed: " + e));
    }

    @Override
    public void modifyServicePermission(ServiceRequestBody requestBody) {
        getApi().updateServicePermission(requestBody)
                .subscribe(it -> LogModule.Repository.info("PermissionRepository", "modifyServicePermission success"),
                        e -> LogModule.Repository.error("PermissionRepository", "modifyServicePermission failed: " + e));
    }

    @Override
    public void requestPermissionList() {
        // The body starts with an empty list and receives exactly one entry, describing this
        // device.
        SystemFetchRequestBody requestBody = new SystemFetchRequestBody(new ArrayList<>());
        TargetDeviceInfo deviceInfo = new TargetDeviceInfo(
                NetUtils.getLocale(),
                ProvisionDataManager.getCachedProvisionValue(),
                PackageUtils.getOwnVersionName(),
                DeviceInfoUtils.getSalesCode(),
                Build.MODEL,
                DeviceInfoUtils.getDeviceType(),
                DeviceInfoUtils.getDeviceCategory());
        requestBody.getTargetDeviceInfoList().add(deviceInfo);

        LogModule.Repository.info("PermissionRepository", "request permission list");
        // A failure leaves the preferences untouched, because neither the save nor the migration
        // step runs.
        getSystemPermissionList(requestBody)
                .subscribe(this::onPermissionsMigrated,
                        error -> LogModule.Repository.error("PermissionRepository",
                                "failed migration", error.getMessage()));
    }

    @Override
    public void allowSystemPermission(int code, String serviceId) {
        grantSystemPermission(code, serviceId);
    }

    @Override
    public Single<List<PermissionItem>> getSystemPermissionList(SystemFetchRequestBody requestBody) {
        LogModule.Repository.info("PermissionRepository", "getSystemPermissionListSingle");
        // Strips the envelope down to the item list, then saves it locally before the caller's
        // subscriber sees it; if the request fails, nothing is saved.
        return getApi().fetchSystemPermissionList(requestBody)
                .map(ResponseCommon::getDetail)
                .map(DeviceSystemPermissionList::getItems)
                .doOnSuccess(PrefPermissionUtils::saveDeviceSystemPermissions);
    }

    @Override
    public void grantSystemPermission(int code, String serviceId) {
        getApi().createSystemPermission(new SystemRequestBody(serviceId, code))
                .doOnSuccess(it -> PrefPermissionUtils.updateSystemPermission(code, serviceId, "ALLOWED"))
                .subscribe(it -> LogModule.Repository.info("PermissionRepository", "grantSystemPermission success"),
                        e -> LogModule.Repository.error("PermissionRepository", "grantSystemPermission failed: " + e));
    }

    @Override
    public Single<Result> modifyServicePermissionResult(ServiceRequestBody requestBody) {
        // Same PUT as modifyServicePermission, but the caller subscribes and receives the Result
        // taken from the simple response.
        return getApi()
                .updateServicePermission(requestBody)
                .map(ResponseSimple::getResult);
    }

    @Override
    public void revokeSystemPermission(int code, String serviceId) {
        // Delegates to denySystemPermission, which sends the DELETE and marks the entry "DENIED".
        denySystemPermission(code, serviceId);
    }

    @Override
    public Single<CombinedServicePermissionList> getServicePermissionList(
            ServiceFetchRequestBody requestBody) {
        return getApi()
                .fetchServicePermissionList(requestBody)
                .map(ResponseCommon::getDetail);
    }

    /**
     * Wraps the single agreement in a one-element list for the primary store's post call; both
     * outcomes are logged at info level only.
     */
    void submitOptionalTnc(final OptionalTnc optionalTnc) {
        List<OptionalTnc> optionalTncList = new ArrayList<>();
        optionalTncList.add(optionalTnc);

        DataRegistry.getPrimaryStore().postOptionalTnc(optionalTncList)
                .subscribe(success -> LogModule.Repository.info(
                        "PermissionRepository", "Tnc Optional API succeeded"),
                        error -> LogModule.Repository.info("PermissionRepository",
                                "Tnc Optional API failed, " + error.getMessage()));
    }
}
