/*
 * Serves device data from a local store and refreshes it from the member server when the local
 * list is empty, when forced, or when Throttle allows a fetch. getDeviceList(forceSync,
 * needUnlinkedDevices) is the core path: it reads the local list on the io scheduler and picks
 * local or server data. After a fetch it writes the server list locally, records the fetch time
 * and re-reads the local store. Lookups by service id, by type and for unlinked ids run that path
 * first, then query the local store and ignore the list it produced.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.device;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.network.config.Throttle;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.memberrepository.MemberServiceMgr;
import com.samsung.android.bixby.companion.repository.memberrepository.device.remote.DeviceService;
import com.samsung.android.bixby.companion.repository.memberrepository.di.DeviceLocalDataSourceDelegator;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.DeviceList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class DeviceRepository implements DeviceDataSource {
    private static final String TAG = "DeviceRepository";
    /**
     * Passed as every key argument to Throttle in this class, both when checking whether to fetch
     * and when recording a fetch.
     */
    private static final String KEY_DEVICE_LIST = "device_list";

    @Override
    public Single<List<Device>> getDeviceList(boolean forceSync) {
        return getDeviceList(forceSync, false);
    }

    @Override
    public Single<List<Device>> getDeviceList(boolean forceSync, boolean needUnlinkedDevices) {
        LogBridge.info(TAG, "getDeviceList() -> fetch mode : " + forceSync + "/" + needUnlinkedDevices);

        Single<List<Device>> localDeviceList = DeviceLocalDataSourceDelegator.getDeviceListAll(needUnlinkedDevices).subscribeOn(Schedulers.io());
        // Only a failed local read becomes an empty list, which then forces a server fetch; errors
        // from the fetch itself still reach the subscriber.
        Single<List<Device>> localDeviceListOrEmpty = localDeviceList.onErrorReturnItem(new ArrayList<Device>());
        return localDeviceListOrEmpty.flatMap(
                deviceList -> getLocalOrFetchedDeviceList(needUnlinkedDevices, forceSync, (List) deviceList));
    }

    @Override
    public Observable<List<Device>> getDeviceList() {
        // defer postpones the local reads in combineDeviceLists until subscription, and
        // subscribeOn moves them onto the io scheduler.
        return Observable.defer(this::combineDeviceLists)
                .subscribeOn(Schedulers.io());
    }


    @Override
    public Single<Device> getDeviceInfo(String serviceId) {
        Single<List<Device>> deviceList = getDeviceList(false);
        // The list from getDeviceList(false) only makes sure the local store was refreshed when
        // needed; the device comes from the store, so a failed fetch also fails this Single.
        return deviceList.flatMap(list -> getLocalDeviceInfo(serviceId, (List) list));
    }

    @Override
    public Single<Device> getDeviceInfoForcedSync(String serviceId) {
        Single<List<Device>> deviceList = getDeviceList(true);
        // Same as getDeviceInfo, but passes forceSync true to the throttle check before the local
        // lookup.
        return deviceList.flatMap(list -> getLocalDeviceInfoForcedSync(serviceId, (List) list));
    }


    private Single<List<Device>> fetchDeviceList(boolean needUnlinkedDevices) {
        String userId = getUserId();
        // getUserId maps a null user id to the empty string, so a missing id fails here before any
        // request is made.
        if (userId.isEmpty()) {
            return Single.error(new Throwable("User id is null"));
        }

        Single<ResponseCommon<DeviceList>> response = getDeviceService().getDeviceList(userId, Boolean.TRUE);
        // RxJava's map signals a NullPointerException when its mapper returns null, so a null
        // detail or a null device list ends the Single with an error.
        Single<DeviceList> checkedResponse = response.map(ResponseCommon::getDetail);
        Single<List<Device>> serverDeviceList = checkedResponse.map(DeviceList::getDeviceList);
        // The value handed on is the local list re-read with needUnlinkedDevices, not the raw
        // server list.
        Single<List<Device>> storedDeviceList = serverDeviceList.map(
                deviceList -> storeFetchedDeviceList(needUnlinkedDevices, (List) deviceList));
        // doOnError only logs; the error still propagates to the subscriber.
        return storedDeviceList.doOnError(DeviceRepository::logFetchDeviceListError);
    }


    @Override
    public Single<List<Device>> getDeviceListByDeviceType(String deviceType) {
        Single<List<Device>> deviceList = getDeviceList(false);
        return deviceList.flatMap(list -> getLocalDeviceListByType(deviceType, (List) list));
    }

    @Override
    public Single<List<String>> getUnlinkedServiceIdList() {
        Single<List<Device>> deviceList = getDeviceList(false, true);
        return deviceList.flatMap(list -> getUnlinkedServiceIdsLocal((List) list));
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
        return Objects.toString(BixbyCompanionContext.getUserId(), "");
    }

    @Override
    public Completable updateDeviceNameLocal(String deviceServiceId, String deviceName) {
        // fromAction runs the rename only on subscription, and it touches only the local store.
        return Completable.fromAction(() -> updateLocalDeviceName(deviceServiceId, deviceName));
    }

    private static void updateLocalDeviceName(String serviceId, String deviceName) {
        DeviceLocalDataSourceDelegator.updateDeviceName(serviceId, deviceName);
    }

    private SingleSource<List<Device>> getLocalOrFetchedDeviceList(boolean needUnlinkedDevices, boolean forceSync,
                                                                   List<Device> deviceList) {
        LogBridge.infoArgs(TAG, "Local device list - withUnliked: %b, size: %d", needUnlinkedDevices, deviceList.size());
        // Example: with 3 local devices and Throttle returning false, the result is Single.just of
        // those 3 and no request is made. An empty local list always fetches, because the size
        // check comes first.
        if (!deviceList.isEmpty() && !shouldFetch(KEY_DEVICE_LIST, forceSync)) {
            return Single.just(deviceList);
        }
        return fetchDeviceList(needUnlinkedDevices);
    }

    private static List<Device> storeFetchedDeviceList(boolean needUnlinkedDevices, List deviceList) {
        // The order is store, record the fetch time, then re-read, so the returned list reflects
        // what was just stored.
        DeviceLocalDataSourceDelegator.updateDeviceList(deviceList);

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

    /**
     * The key parameter only ever receives KEY_DEVICE_LIST from this class.
     */
    private boolean shouldFetch(String key, boolean forceSync) {
        return Throttle.shouldFetchFromServer(KEY_DEVICE_LIST, key, forceSync);
    }


    // Emits the local device list first, then the one from getDeviceList(false, false).
    private ObservableSource<List<Device>> combineDeviceLists() {
        // The fallback list is read right away while combineDeviceLists runs, not when an error
        // occurs, so it is the local list as it was before the refresh.
        Observable<List<Device>> fetchDeviceList = getDeviceList(false, false)
                .toObservable()
                .onErrorReturnItem(DeviceLocalDataSourceDelegator.getDeviceListAllSync(false));

        List<Device> localDeviceList = DeviceLocalDataSourceDelegator.getDeviceListAllSync(false);
        // concatArray subscribes to the refresh only after the local list is emitted. Exactly two
        // lists reach subscribers, because a failed refresh is replaced by the fallback.
        return Observable.concatArray(Observable.just(localDeviceList), fetchDeviceList);
    }


}
