/*
 * Turns repository calls into companion-server requests through CompanionApi, which is fetched
 * from CompanionServiceManager on every call. Capsule list queries first resolve devices from
 * DataRegistry's secondary store. They wrap each device in a TargetDeviceInfo, post the targets
 * with the paging values, and unwrap the ResponseCommon detail. Device create and update calls go
 * through RequestThrottle before any request is built. resetConfiguration assembles a JSON body
 * from device, locale and provisioning values.
 */
package com.samsung.android.bixby.agent.data.capsule.repository;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.capsule.requestbody.CapsuleFetchRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.user.UserDeviceRequestBody;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.companion.CompanionServiceManager;
import com.samsung.android.bixby.agent.data.companion.api.CompanionApi;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.config.RequestThrottle;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Capsule repository provides access to service to get capsule information.
 *
 * Also registers the user device and resets the user configuration.
 */
public class CapsuleRepositoryImpl implements CapsuleRepository {

    /**
     * Package-private, so code outside the package gets instances through
     * CapsuleRepositoryProvider.
     */
    CapsuleRepositoryImpl() {
    }

    /**
     * Looked up on every call rather than stored, so each request uses whichever API instance
     * CompanionServiceManager holds at that moment.
     */
    private CompanionApi getCompanionApi() {
        return CompanionServiceManager.getInstance().getAppApi();
    }

    /**
     * Keeps only the detail of the ResponseCommon envelope; if that detail is null, RxJava's map
     * turns it into a NullPointerException error.
     */
    private Single<CapsuleSimpleList> fetchCapsuleSimpleList(CapsuleFetchRequestBody body) {
        return getCompanionApi().fetchCapsuleSimpleList(body)
                .map(ResponseCommon::getDetail);
    }

    private Single<CapsuleSimpleList> fetchCapsulesForDevice(Integer count, Integer pageStart,
                                                        Device device) {
        List<TargetDeviceInfo> devices = new ArrayList<>();
        devices.add(new TargetDeviceInfo(device));
        // The constructor takes count before pageStart, the reverse of the order in this
        // repository's public methods.
        CapsuleFetchRequestBody requestBody = new CapsuleFetchRequestBody(devices, count, pageStart);
        return fetchCapsuleSimpleList(requestBody);
    }

    private Single<CapsuleSimpleList> fetchCapsulesForDevices(Integer count, Integer pageStart, List<Device> deviceList) {
        List<TargetDeviceInfo> devices = new ArrayList<>();
        // One target per device, in list order; an empty list still sends a request, with no
        // devices in it.
        for (Device device : deviceList) {
            devices.add(new TargetDeviceInfo(device));
        }
        CapsuleFetchRequestBody requestBody = new CapsuleFetchRequestBody(devices, count, pageStart);
        return fetchCapsuleSimpleList(requestBody);
    }

    @Override
    public Single<CapsuleSimpleList> getEnabledCapsuleListByServiceId(Integer pageStart, Integer count, String serviceId) {
        LogModule.Repository.debug("UserRepository", "getEnabledCapsuleListByServiceIdSingle() : " + pageStart + ", " + count);

        // Resolves the device for serviceId first, and a failure there skips the fetch. doOnError
        // only logs, so the original error still reaches the subscriber.
        return DataRegistry.getSecondaryStore()
                .getDevice(serviceId)
                .flatMap(device -> fetchCapsulesForDevice(count, pageStart, device))
                .doOnError(throwable -> {
                    LogModule.Repository.error("UserRepository", "getEnabledCapsuleListByServiceIdSingle failed");
                });
    }

    @Override
    public Completable updateUserDevice(String deviceName, String svcId) {
        // Checked when this method is called, not at subscription, so the throttle decision is
        // made even if the returned Completable is never subscribed.
        boolean isConsecutive = RequestThrottle.isConsecutiveCall("market_user_update_device", "updateUserDevice");
        if (isConsecutive) {
            // A throttled call never reaches the server; the ThrottleException goes to Completable.error
            // instead, so callers must expect that exception.
            return Completable.error(new RequestThrottle.ThrottleException("Consecutive updateUserDevice fetch canceled"));
        }
        UserDeviceRequestBody body = new UserDeviceRequestBody(deviceName, svcId);
        // Retrofit sends the PUT only when the returned Completable is subscribed.
        return getCompanionApi().updateUserDevice(body);
    }

    @Override
    public Single<CapsuleSimpleList> getEnabledCapsuleList(Integer pageStart, Integer count, boolean isNetworkEvent) {
        LogModule.Repository.debug("UserRepository", "getEnabledCapsuleListSingle() : " + pageStart + ", " + count);

        // Same flow as getEnabledCapsuleListByServiceId, but the whole device list is sent in one
        // request.
        return DataRegistry.getSecondaryStore()
                .getDeviceList(isNetworkEvent)
                .flatMap(deviceList -> fetchCapsulesForDevices(count, pageStart, deviceList))
                .doOnError(throwable -> {
                    LogModule.Repository.error("UserRepository", "getEnabledCapsuleListSingle failed");
                });
    }

    @Override
    public Completable createUserDevice(String deviceName, String svcId) {
        // The throttle keys differ from those in updateUserDevice; as there, a throttled call
        // returns a ThrottleException error without building a request.
        boolean isConsecutive = RequestThrottle.isConsecutiveCall("market_user_create_device", "createUserDevice");
        if (isConsecutive) {
            return Completable.error(new RequestThrottle.ThrottleException("Consecutive createUserDevice fetch canceled"));
        }

        UserDeviceRequestBody body = new UserDeviceRequestBody(deviceName, svcId);
        // Same body as updateUserDevice, but CompanionApi sends it as a POST instead of a PUT.
        return getCompanionApi().createUserDevice(body);
    }


    @Override
    public Completable resetConfiguration() {
        // Each property is read at call time, so the body holds the device, locale, country and
        // provisioning values as they are when this method runs.
        JsonObject payload = new JsonObject();
        payload.addProperty("deviceModel", DeviceInfoUtils.getModelName());
        payload.addProperty("deviceType", DeviceInfoUtils.getBixbyClientName());
        payload.addProperty("language", BixbyUtil.getBixbyLocale());
        payload.addProperty("storeCountry", NetUtils.getCountryCode());
        // svcId comes from the cached provisioning value, not from a parameter as in the device
        // calls.
        payload.addProperty("svcId", ProvisionDataManager.getCachedProvisionValue());

        // Sent as a raw body because CompanionApi.resetConfiguration takes a RequestBody rather than a
        // typed request class.
        RequestBody requestBody = NetUtils.toRequestBody(payload);

        return getCompanionApi().resetConfiguration(requestBody);
    }

    @Override
    public Single<List<CapsuleHint>> getLowConfidenceHints(LowConfidenceHintRequestBody body) {
        // Unwraps twice, first the ResponseCommon detail and then its hint list; a null at either
        // step becomes a NullPointerException error in RxJava.
        return getCompanionApi()
                .fetchLowConfidenceHints(body)
                .map(ResponseCommon::getDetail)
                .map(LowConfidenceHintList::getCapsuleHintList);
    }
}
