package com.samsung.android.bixby.companion.repository.settings;

import com.samsung.android.bixby.bridge.FeatureBridge;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.throttle.Throttle;
import com.samsung.android.bixby.companion.repository.member.MemberServiceManager;
import com.samsung.android.bixby.companion.repository.settings.api.DeviceListApi;
import com.samsung.android.bixby.companion.repository.device.dao.DeviceDao;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.DeviceList;
import io.reactivex.SingleSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

/**
 * Merges the locally stored device list with a network refresh. The network result is always
 * written to deviceDao first and then read back, so callers only ever see the stored form.
 */
public class DeviceRepositoryImpl implements DeviceRepository {
    private static final String TAG = "SettingRepository";

    private DeviceDao deviceDao;

    public DeviceRepositoryImpl(DeviceDao deviceDao) {
        this.deviceDao = deviceDao;
    }

    /**
     * Creates an observable that emits the current list of devices from the local database.
     * The list is emitted only when it is not empty and the throttle check returns false.
     * If the database is empty, it will complete without emitting anything.
     *
     * @param forceRefresh Passed on to the throttle check of the local data.
     * @param isCompanion  Selects which local device list is read.
     * @return An observable that emits a list of {@link Device} objects from the local cache.
     */
    private Observable<List<Device>> getLocalDevices(boolean forceRefresh, boolean isCompanion) {
        // Emits the stored list only when it is not empty and the throttle reports that no fetch
        // is due. In every case without an error it completes, so an empty table behaves like a
        // throttled one.
        return Observable.create((ObservableEmitter<List<Device>> emitter) -> 
            deviceDao.observeDevices(isCompanion)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(d -> LogBridge.debug(TAG, "Data fetched from Local"))
                .subscribe(data -> {
                    LogBridge.debug(TAG, "Data from DB size : " + data.size());
                    // A true result means Throttle.shouldFetch reports a fetch is due. The stale
                    // local list is then held back and only the network result is emitted.
                    if (!isDeviceListCached("device_list", forceRefresh)) {
                        if (data.size() > 0) {
                            LogBridge.debug(TAG, "Emitted from DB");
                            LogBridge.debug(TAG, "===========================");
                            emitter.onNext(data);
                        }
                    }
                    // Completes even when nothing was emitted. The throttled case, the empty-list
                    // case and the emitted case therefore all end the same way.
                    emitter.onComplete();
                }, e -> {
                    LogBridge.error(TAG, e.getMessage());
                    emitter.onError(e);
                }, () -> {
                    // This runs when observeDevices finishes without any value, which is separate
                    // from the empty-list case above.
                    LogBridge.debug(TAG, "DB is empty => Emit onComplete");
                    emitter.onComplete();
                })
        );
    }

    /**
     * Creates an observable that fetches a new list of devices from the network API.
     * This method is responsible for the network logic, including getting the user ID,
     * fetching from the API, and updating the local database upon success.
     *
     * @param isCompanion  Selects which local device list is emitted after the update.
     * @return An observable that emits the list of {@link Device} objects after the network request.
     */
    private Observable<List<Device>> getRemoteDevices(boolean isCompanion) {
        // ignoreDeviceId from the public methods arrives here as isCompanion. It picks which
        // stored list is emitted after the update.
        return Observable.create((ObservableEmitter<List<Device>> emitter) -> 
            Single.fromCallable(() -> getUserId())
                .flatMap(s -> fetchDeviceList(s))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(r -> LogBridge.debug(TAG, "Data fetched from Network"))
                .map(ResponseCommon::getDetail)
                .map(DeviceList::getDeviceList)
                .subscribe((List<Device> data) -> {
                    LogBridge.debug(TAG, "Data from Network size : " + data.size());
                    // The database is updated before markFetched. If updateDeviceList throws, no
                    // fetch is recorded and the next throttle check still asks for one.
                    deviceDao.updateDeviceList(data);
                    // Both arguments match the key and client id used by isDeviceListCached. This
                    // call is what that check sees on the next request.
                    Throttle.markFetched("device_list", "device_list");
                    // After updating network data to local database, load and emit data from Local
                    LogBridge.debug(TAG, "Emitted from Network");
                    LogBridge.debug(TAG, "================================");
                    // The list is re-read from the DAO rather than passing on data. That way
                    // subscribers get the stored rows with setting order, favourites and new flags
                    // applied.
                    emitter.onNext(deviceDao.getDevices(isCompanion));
                    emitter.onComplete();
                }, (Throwable e) -> {
                    LogBridge.error(TAG, e.getMessage());
                    // Emit the local data even when an error occurs.
                    emitter.onNext(deviceDao.getDevices(isCompanion));
                    emitter.onComplete();
                })
        );
    }

    /**
     * Helper method that fetches the device list from the network.
     * Will be called after getting user id from FeatureBridge.
     * @param userId The user id to fetch the device list.
     * @return A source that emits the response with the DeviceList if id has a value, or an error if the id is empty.
     */
    private SingleSource<ResponseCommon<DeviceList>> fetchDeviceList(String userId) {
        // userId is never null here because getUserId falls back to "", so isEmpty() cannot throw.
        // An empty id stops before any request is made.
        if (!userId.isEmpty()) {
            return getDeviceListApi().getDeviceList(userId, true);
        } else {
            return Single.error(new Throwable("User id is null"));
        }
    }

    /**
     * Retrieves the DeviceListApi service from the MemberServiceManager.
     *
     * @return An instance of the {@link DeviceListApi}
     */
    private DeviceListApi getDeviceListApi() {
        // The member service returned here is used as the DeviceListApi for the device-list
        // request.
        return MemberServiceManager.getInstance().getMemberService();
    }

    /**
     * Retrieves the user ID from the FeatureBridge.
     *
     * @return The current user ID, or an empty string if it is not available.
     */
    private String getUserId() {
        // Objects.toString maps a null label to "". This is what lets fetchDeviceList test only
        // for emptiness.
        return Objects.toString(FeatureBridge.getLabel(), "");
    }

    @Override
    public Single<List<String>> getServiceIds() {
        return deviceDao.getServiceIdsFlow();
    }

    /**
     * Provides the list of devices, combining data from the local cache and a
     * network refresh based on the provided parameters.
     * This method delegates to {@link #getDevicesWithMode(boolean, boolean)} with
     * {@code ignoreDeviceId} set to false.
     *
     * @param forceRefresh Passed on to the throttle check of the local data.
     * @return A stream that emits a list of {@link Device} objects.
     * @see #getDevicesWithMode(boolean, boolean)
     */
    @Override
    public Single<List<Device>> getDevices(boolean forceRefresh) {
        return getDevicesWithMode(forceRefresh, false);
    }

    /**
     * Gets the device list from the local database (cache) followed by the network.
     */
    @Override
    public Single<List<Device>> getDevicesWithMode(boolean forceRefresh, boolean ignoreDeviceId) {
        // Both flags are logged as "forceRefresh/ignoreDeviceId", for example "true/false".
        LogBridge.debug(TAG, "getDeviceList() -> fetch mode : " + forceRefresh + "/" + ignoreDeviceId);

        // The local source is listed first and the remote one second. forceRefresh only affects
        // the local throttle check, and ignoreDeviceId is passed as isCompanion to both.
        return Observable.concat(
                getLocalDevices(forceRefresh, ignoreDeviceId),
                getRemoteDevices(ignoreDeviceId))
                .lastElement()
                .toSingle();
    }

    @Override
    public Single<Device> getDeviceFromLocal(String serviceId) {
        // Reads only the stored row for this service id. No network request and no throttle check
        // are involved.
        return deviceDao.observeDevice(serviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .toSingle();
    }

    @Override
    public Single<Device> getDeviceByServiceId(String serviceId) {
        // Passes true as forceRefresh to the throttle check. Once the list has been produced, the
        // device is read back from deviceDao by service id.
        return getDevices(true).flatMap(deviceList -> findDeviceInList(serviceId, deviceList));
    }

    private SingleSource<Device> findDeviceInList(String serviceId, List<Device> deviceList) {
        return deviceDao.observeDevice(serviceId).toSingle();
    }

    /**
     * Checks the "device_list" entry through {@link Throttle}.
     * When this returns {@code true}, the local device list is not emitted.
     *
     * @param clientId     The identifier passed on to the throttle check.
     * @param forceRefresh Passed on to the throttle check.
     * @return the result of {@link Throttle#shouldFetch(String, String, boolean)}.
     */
    private boolean isDeviceListCached(String clientId, boolean forceRefresh) {
        // The only caller passes "device_list" as clientId, the same values markFetched records
        // after a successful fetch.
        return Throttle.shouldFetch("device_list", clientId, forceRefresh);
    }
}
