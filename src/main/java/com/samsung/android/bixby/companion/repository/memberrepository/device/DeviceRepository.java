package com.samsung.android.bixby.companion.repository.memberrepository.device;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Flowable;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.network.config.Throttle;
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorHandlerMapper;
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorResponseMapper;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.memberrepository.MemberServiceMgr;
import com.samsung.android.bixby.companion.repository.memberrepository.device.remote.DeviceService;
import com.samsung.android.bixby.companion.repository.memberrepository.di.DeviceLocalDataSourceDelegator;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceList;
import iq.C_2;
import iq.ObservableConcatMap;
import iq.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jq.i_2;
import jq.j_2;

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext;

import oq.ErrorMode;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Serves the stored device list and refreshes it from the member server when the store is empty or
 * the throttle allows a fetch.
 */
public class DeviceRepository implements DeviceDataSource {
    private static final String TAG = "DeviceRepository";
    /**
     * Throttle key for the device list fetch time. Every stored fetch rewrites it.
     */
    private static final String KEY_DEVICE_LIST = "device_list";

    @Override
    public Single<List<Device>> getDeviceList(boolean forceSync) {
        // Leaves unlinked devices out.
        return getDeviceList(forceSync, false);
    }

    @Override
    public Single<List<Device>> getDeviceList(boolean forceSync, boolean needUnlinkedDevices) {
        LogBridge.info(TAG, "getDeviceList() -> fetch mode : " + forceSync + "/" + needUnlinkedDevices);

        i_2 localDeviceList = DeviceLocalDataSourceDelegator.getDeviceListAll(needUnlinkedDevices).o(Schedulers.io());
        j_2 localDeviceListOrEmpty = new j_2(localDeviceList, null, new ArrayList<Device>(), 0);
        // After the local read, decides whether the stored list is enough or a server fetch is
        // needed.
        return new jq.g_2(localDeviceListOrEmpty,
                deviceList -> getLocalOrFetchedDeviceList(needUnlinkedDevices, forceSync, (List) deviceList), 0);
    }

    @Override
    public Observable<List<Device>> getDeviceList() {
        return new m_2(this::combineDeviceLists, 0)
                .w(Schedulers.io());
    }


    @Override
    public Single<Device> getDeviceInfo(String serviceId) {
        // The list is loaded first so that an empty store gets filled. The device itself is then
        // read again from local storage, not taken from this list.
        Single<List<Device>> deviceList = getDeviceList(false);
        return new jq.g_2(deviceList, list -> getLocalDeviceInfo(serviceId, (List) list), 0);
    }

    @Override
    public Single<Device> getDeviceInfoForcedSync(String serviceId) {
        // Same lookup, but the list is always fetched from the server first.
        Single<List<Device>> deviceList = getDeviceList(true);
        return new jq.g_2(deviceList, list -> getLocalDeviceInfoForcedSync(serviceId, (List) list), 0);
    }


    private Single<List<Device>> fetchDeviceList(boolean needUnlinkedDevices) {
        String userId = getUserId();
        // getUserId turns a missing id into "", so an empty id stops the fetch before any request.
        if (userId.isEmpty()) {
            return Single.error(new Throwable("User id is null"));
        }

        // isCompanion is always sent as true.
        Single<ResponseCommon<DeviceList>> response = getDeviceService().getDeviceList(userId, Boolean.TRUE);
        jq.g_2 checkedResponse = new jq.g_2(response, new ErrorResponseMapper(10), 1);
        jq.g_2 serverDeviceList = new jq.g_2(checkedResponse, new ErrorHandlerMapper(11), 1);
        // Storing runs only after both mapping steps.
        jq.g_2 storedDeviceList = new jq.g_2(serverDeviceList,
                deviceList -> storeFetchedDeviceList(needUnlinkedDevices, (List) deviceList), 1);
        // Fetch failures are logged with their message.
        return new jq.e_2(storedDeviceList, DeviceRepository::logFetchDeviceListError, 0);
    }


    @Override
    public Single<List<Device>> getDeviceListByDeviceType(String deviceType) {
        Single<List<Device>> deviceList = getDeviceList(false);
        return new jq.g_2(deviceList, list -> getLocalDeviceListByType(deviceType, (List) list), 0);
    }

    @Override
    public Single<List<String>> getUnlinkedServiceIdList() {
        // Loads the list with unlinked devices included. The ids themselves come from a separate
        // local query.
        Single<List<Device>> deviceList = getDeviceList(false, true);
        return new jq.g_2(deviceList, list -> getUnlinkedServiceIdsLocal((List) list), 0);
    }


    private DeviceService getDeviceService() {
        return MemberServiceMgr.getInstance().getDeviceService();
    }

    @Override
    public Completable unlink() {
        String userId = getUserId();
        if (userId.isEmpty()) {
            return Completable.error(new Throwable("User id is unknown"));
        }

        // Unlinks the service id from BixbyCompanionContext.getServiceId() for this user.
        return getDeviceService().unlinkDevice(userId, BixbyCompanionContext.getServiceId());
    }

    private String getUserId() {
        // A null id becomes "", which is the value the isEmpty checks test.
        return Objects.toString(BixbyCompanionContext.getUserId(), "");
    }

    @Override
    public Completable updateDeviceNameLocal(String deviceServiceId, String deviceName) {
        // The rename only touches local storage. The server is not called.
        return new eq.e_2(() -> updateLocalDeviceName(deviceServiceId, deviceName), 3);
    }

    private static void updateLocalDeviceName(String serviceId, String deviceName) {
        DeviceLocalDataSourceDelegator.updateDeviceName(serviceId, deviceName);
    }

    private SingleSource<List<Device>> getLocalOrFetchedDeviceList(boolean needUnlinkedDevices, boolean forceSync,
                                                                   List<Device> deviceList) {
        LogBridge.infoArgs(TAG, "Local device list - withUnliked: %b, size: %d", needUnlinkedDevices, deviceList.size());
        // The stored list is returned only when it is non-empty and the throttle allows no fetch.
        // An empty list always goes to the server.
        if (!deviceList.isEmpty() && !shouldFetch(KEY_DEVICE_LIST, forceSync)) {
            return Single.just(deviceList);
        }
        return fetchDeviceList(needUnlinkedDevices);
    }

    /**
     * Order matters. The list is written and the fetch time recorded, then the list is read back,
     * so callers get the stored list filtered by needUnlinkedDevices rather than the raw server
     * list.
     */
    private static List<Device> storeFetchedDeviceList(boolean needUnlinkedDevices, List deviceList) {
        DeviceLocalDataSourceDelegator.updateDeviceList(deviceList);

        // The same key is used for both arguments, matching shouldFetch.
        Throttle.writeFetchedTime(KEY_DEVICE_LIST, KEY_DEVICE_LIST);
        LogBridge.infoArgs(TAG, "Server device list synced - size: %d", deviceList.size());

        return DeviceLocalDataSourceDelegator.getDeviceListAllSync(needUnlinkedDevices);
    }

    private static void logFetchDeviceListError(Throwable throwable) {
        LogBridge.warnArgs(TAG, "Failed to fetch device list - %s", throwable.getMessage());
    }

    private static SingleSource<Device> getLocalDeviceInfo(String serviceId, List<Device> deviceList) {
        return DeviceLocalDataSourceDelegator.getDeviceInfo(serviceId);
    }

    private static SingleSource<Device> getLocalDeviceInfoForcedSync(String serviceId, List<Device> deviceList) {
        return DeviceLocalDataSourceDelegator.getDeviceInfo(serviceId);
    }

    private static SingleSource<List<Device>> getLocalDeviceListByType(String deviceType, List<Device> data) {
        return DeviceLocalDataSourceDelegator.getDeviceListByDeviceType(deviceType);
    }

    private static SingleSource<List<String>> getUnlinkedServiceIdsLocal(List data) {
        return DeviceLocalDataSourceDelegator.getUnlinkedServiceIdList();
    }

    private boolean shouldFetch(String key, boolean forceSync) {
        // The caller's key goes in the second position. The first is always KEY_DEVICE_LIST.
        return Throttle.shouldFetchFromServer(KEY_DEVICE_LIST, key, forceSync);
    }


    // Emits the local device list first, then the one from getDeviceList(false, false).
    private ObservableSource<List<Device>> combineDeviceLists() {
        // Both getDeviceListAllSync calls run on the calling thread when this method is called,
        // before anyone subscribes.
        C_2 fetchDeviceList = getDeviceList(false, false)
                .p()
                .r(DeviceLocalDataSourceDelegator.getDeviceListAllSync(false));

        List<Device> localDeviceList = DeviceLocalDataSourceDelegator.getDeviceListAllSync(false);
        bq.e_2.b(localDeviceList, "item is null");
        ObservableSource[] sources = {Observable.fromIterable(localDeviceList), fetchDeviceList};
        return new ObservableConcatMap(Observable.fromArray(sources), bq.e_2.a, Flowable.bufferSize(), ErrorMode.BOUNDARY);
    }


}
