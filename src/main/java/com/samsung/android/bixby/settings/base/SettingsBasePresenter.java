/*
 * Presenter base for settings screens that read and change service permissions. It finds a
 * ServicePermission in a Permissions set by its permission key. It turns that permission into
 * account or device request bodies that carry TargetDeviceInfo. It also fetches the combined
 * permission list for a device from the permission service. capsuleId and testingCanRevision, set
 * through the setters, go into fetch requests only when non-empty. Device lookups block the
 * calling thread until the repository answers.
 */
package com.samsung.android.bixby.settings.base;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.AccountPermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ArgsRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.DevicePermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.PermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Args;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Payload;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Permissions;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.data.companion.permission.PermissionService;
import com.samsung.android.bixby.settings.companion.CompanionSettingsData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SettingsBasePresenter<T extends SettingsView> extends BasePresenter<T> {

    /**
     * Stays null until setCapsuleId is called; a null or empty value is left out of fetch
     * requests.
     */
    protected String capsuleId = null;
    protected String testingCanRevision = null;

    public final void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public final void setTestingCanRevision(String testingCanRevision) {
        this.testingCanRevision = testingCanRevision;
    }

    protected final TargetDeviceInfo getTargetDeviceInfo(String serviceId) {
        if (serviceId == null) {
            return null;
        }

        DeviceSettingRepository repository = getDeviceRepository();

        // A repository error yields a new Device instead of an exception; toTargetDeviceInfo then
        // returns null if its service id is empty.
        Device device = repository
                .getDevice(serviceId)
                .onErrorReturnItem(new Device())
                .blockingGet();

        return device == null ? null : toTargetDeviceInfo(device);
    }

    /**
     * Reads settings, which BasePresenter sets in attachView. It is null before attach, after
     * detach, or when no "general" provider exists.
     */
    private TargetDeviceInfo toTargetDeviceInfo(Device device) {
        if (TextUtils.isEmpty(device.getServiceId())) {
            return null;
        }

        TargetDeviceInfo targetDeviceInfo = new TargetDeviceInfo(device);
        // The locale is sent as a BCP 47 tag, for example "en-US".
        targetDeviceInfo.setBixbyLanguageCode(settings.getBixbyLocale().toLanguageTag());

        return targetDeviceInfo;
    }

    public final String getCapsuleId() {
        return capsuleId;
    }

    protected final List<AccountPermissionRequestBody> buildAccountPermissionRequests(
            boolean isPermissionOn, String serviceId,
            ServicePermission servicePermission) {
        List<AccountPermissionRequestBody> list = new ArrayList<>();
        PermissionRequestBody permissionRequestBody = buildPermissionRequestBody(isPermissionOn, servicePermission);
        // Target device info is looked up by the permission's own service id.
        list.add(new AccountPermissionRequestBody(permissionRequestBody, servicePermission.getCanTypeId(), getTargetDeviceInfo(servicePermission.getServiceId())));
        return list;
    }

    public final ServicePermission findAccountPermission(String serviceId, String permissionType, Permissions upmpData) {
        // The flag passed on is serviceId != null. A non-null serviceId searches device
        // permissions filtered by that id, and a null one searches account permissions.
        return findServicePermission(serviceId != null, serviceId, permissionType, upmpData);
    }

    protected final ServicePermission findDevicePermission(boolean isDrivingMode, String permissionType, Permissions upmpData) {
        // The empty serviceId acts as a wildcard, so in device mode the first permission with a
        // matching key wins whatever its service. Otherwise account permissions are searched.
        return findServicePermission(isDrivingMode, "", permissionType, upmpData);
    }

    protected final Device getDevice(String serviceId) {
        // The current device is fetched by the cached provision value. Any other device is found
        // by scanning getDeviceList(true) for a matching service id, and blockingFirst(null)
        // yields null when none matches.
        if (CompanionSettingsData.isCurrentDevice(serviceId)) {
            return getDeviceRepository().getDevice(ProvisionDataManager.getCachedProvisionValue())
                    .blockingGet();
        }

        // Emit each device of the list separately
        return getDeviceRepository().getDeviceList(true)
                .flattenAsObservable(list -> list)
                .filter(device -> device.getServiceId().equals(serviceId))
                .blockingFirst(null);
    }

    protected final List<DevicePermissionRequestBody> buildDevicePermissionRequests(boolean isPermissionOn, String serviceId,
                                                                                    ServicePermission servicePermission) {
        PermissionRequestBody permissionRequestBody = buildPermissionRequestBody(isPermissionOn, servicePermission);
        List<PermissionRequestBody> list = new ArrayList<>();
        list.add(permissionRequestBody);

        List<DevicePermissionRequestBody> requests = new ArrayList<>();
        // One device request wrapping one permission body, aimed at serviceId.
        requests.add(new DevicePermissionRequestBody(list, serviceId, getTargetDeviceInfo(serviceId)));
        return requests;
    }

    public final String getPermissionKey(Payload payload) {
        // "library" payloads are keyed by their args type string. All others use the permission
        // code as text, so code 12 gives "12".
        if (TextUtils.equals("library", payload.getType())) {
            return payload.getArgs().getType();
        }

        return String.valueOf(payload.getArgs().getPermissionCode());
    }

    private ServicePermission findServicePermission(boolean isDrivingMode, String serviceId, String permissionType, Permissions upmpData) {
        // The flag selects exactly one of the two lists. Within a list, the first permission in
        // list order whose key equals permissionType is returned.
        if (!isDrivingMode && upmpData != null && upmpData.getAccountPermissions() != null) {
            for (ServicePermission servicePermission : upmpData.getAccountPermissions()) {
                if (TextUtils.equals(permissionType, getPermissionKey(servicePermission.getPayload()))) {
                    return servicePermission;
                }
            }
        }

        if (isDrivingMode && upmpData != null && upmpData.getDevicePermissions() != null) {
            for (ServicePermission servicePermission : upmpData.getDevicePermissions()) {
                // An empty serviceId matches any service; otherwise the service ids must be equal.
                if ((TextUtils.isEmpty(serviceId) || TextUtils.equals(serviceId, servicePermission.getServiceId()))
                        && TextUtils.equals(permissionType, getPermissionKey(servicePermission.getPayload()))) {
                    return servicePermission;
                }
            }
        }
        // Reached when upmpData or the selected list is null, or when nothing matches.
        return null;
    }

    private PermissionRequestBody buildPermissionRequestBody(boolean isPermissionOn, ServicePermission servicePermission) {
        Args args = servicePermission.getPayload().getArgs();
        // Only from, permission code and type are copied from the payload args into the request.
        ArgsRequestBody argsRequestBody = new ArgsRequestBody(args.getFrom(), args.getPermissionCode(), args.getType());
        return new PermissionRequestBody(isPermissionOn, argsRequestBody, servicePermission.getPayload().getType());
    }

    protected final PermissionService getPermissionService() {
        return ServiceLocator.getSession();
    }

    /**
     * Not final, so subclasses may supply a different repository.
     */
    protected DeviceSettingRepository getDeviceRepository() {
        return DataRegistry.getSecondaryStore();
    }

    protected ServiceFetchRequestBody buildServiceFetchRequestBody(Device targetDevice) {
        ServiceFetchRequestBody servicePermission = new ServiceFetchRequestBody(new ArrayList<>());
        List<TargetDeviceInfo> deviceInfoList = servicePermission.getTargetDeviceInfoList();

        // The language comes from BixbyUtil rather than from settings, so this does not depend on
        // attachView.
        String langCode = BixbyUtil.getBixbyLocale();
        TargetDeviceInfo deviceInfo = new TargetDeviceInfo(targetDevice);
        deviceInfo.setBixbyLanguageCode(langCode);
        deviceInfoList.add(deviceInfo);

        // Empty or null values are left out of the request body entirely.
        if (!TextUtils.isEmpty(capsuleId)) {
            servicePermission.setCapsuleId(capsuleId);
        }

        if (!TextUtils.isEmpty(testingCanRevision)) {
            servicePermission.setTestingCanRevision(testingCanRevision);
        }

        return servicePermission;
    }

    protected final Single<CombinedServicePermissionList> fetchCombinedPermissions(final Device pairedDevice) {
        // A null device never reaches the permission service. The IllegalArgumentException is
        // handed to Single.error and returned, not thrown.
        if (pairedDevice == null) {
            return Single.error(new IllegalArgumentException("Device is null"));
        }

        return getPermissionService().getServicePermissionList(buildServiceFetchRequestBody(pairedDevice));
    }

}
