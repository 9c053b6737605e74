/*
 * Serves device and setting data by combining the local SettingDao with a SettingApi that is
 * looked up from MemberServiceManager on each call. Remote operations pass through runWithToken or
 * runWithTokenSingle, which either run the request at once or first wait for a new account token,
 * and each remote request carries the account's user id. The device list is read by concatenating
 * a local source and a remote source and keeping the first list emitted, with RequestThrottle
 * deciding whether the stored list may be served. saveLocalSetting and saveLocalIntSetting run on
 * the io scheduler and log a full database rather than failing.
 */
package com.samsung.android.bixby.agent.data.settings;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.data.config.RequestThrottle;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.component.MemberServiceManager;
import com.samsung.android.bixby.agent.data.setting.api.SettingApi;
import com.samsung.android.bixby.agent.data.device.dao.SettingDao;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.PushMessage;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItems;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingList;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

public class DeviceSettingRepositoryImpl implements DeviceSettingRepository {
    /**
     * The only state: the DAO behind every local read and write, fixed at construction.
     */
    private SettingDao localDao;

    public DeviceSettingRepositoryImpl(SettingDao settingDao) {
        this.localDao = settingDao;
    }

    /**
     * Looked up on each call rather than cached, so each request uses whatever provider
     * MemberServiceManager holds at that moment.
     */
    private SettingApi getSettingsApi() {
        return MemberServiceManager.getInstance().getAccountProvider();
    }

    private Completable sendPushRemote(PushMessage pushMessage, String token) {
        // The message goes out under the current account's user id, or under an empty id when
        // there is no account info.
        return getSettingsApi().sendPushMessage(getUserIdOrEmpty(SaHelper.getSaInfo()), pushMessage);
    }

    private Observable<List<SettingItem>> fetchSettingItems(String serviceId, String deviceId, String token) {
        // Runs the request on the io scheduler, then unwraps the response detail and takes its
        // item list.
        return getSettingsApi().getSettingItems(getUserIdOrEmpty(SaHelper.getSaInfo()), serviceId, deviceId)
                .subscribeOn(Schedulers.io()).map(ResponseCommon::getDetail).map(SettingItems::getItemList);
    }

    private String getUserIdOrEmpty(SaInfo saInfo) {
        // Gives an empty string when saInfo is null or its user id is null, because Optional.map
        // turns a null result into an empty Optional.
        return Optional.ofNullable(saInfo).map(SaInfo::getUserId).orElse("");
    }

    private Completable updateSettingRemote(DeviceSetting deviceSetting, String token) {
        return getSettingsApi().updateSetting(getUserIdOrEmpty(SaHelper.getSaInfo()), deviceSetting);
    }

    private Observable<List<DeviceSetting>> fetchSettingList(String token) {
        // The fetched list is saved to the DAO before it reaches the subscriber; if saving throws,
        // the stream errors instead of emitting.
        return getSettingsApi().getSettingList(getUserIdOrEmpty(SaHelper.getSaInfo())).subscribeOn(Schedulers.io())
                .map(ResponseCommon::getDetail)
                .map(SettingList::getSettingList)
                .doOnNext(localDao::saveSettings);
    }

    private void deleteLocalDevice(String deviceId) {
        // Any exception from the local delete is logged and dropped, so the server unlink, which
        // has already finished, still counts as a success.
        try {
            this.localDao.deleteDevice(deviceId);
        } catch (Exception e) {
            LogModule.Repository.error("SettingRepository", e.getMessage());
        }
    }

    private Completable deleteDeviceAndSettings(String deviceId, String token) {
        // The local row is removed only after the server unlink completes; if the server call
        // errors, the stored device stays.
        return getSettingsApi().unlinkDevice(getUserIdOrEmpty(SaHelper.getSaInfo()), deviceId).doOnComplete(() -> deleteLocalDevice(deviceId));
    }

    private void storeLocalSetting(String settingName, String settingValue) {
        // Only SQLiteFullException is absorbed; any other failure propagates to the Completable
        // that runs this method.
        try {
            this.localDao.updateServiceSetting(settingName, settingValue);
        } catch (SQLiteFullException e) {
            LogModule.Repository.error("SettingRepository", e.getMessage());
        }
    }

    private void storeLocalIntSetting(String settingName, int settingValue) {
        // Same rule as storeLocalSetting, applied to the integer value.
        try {
            this.localDao.updateDeviceOrder(settingName, settingValue);
        } catch (SQLiteFullException e) {
            LogModule.Repository.error("SettingRepository", e.getMessage());
        }
    }

    // Requests a new account token first unless the current one can be used.
    private Completable runWithToken(Function<String, Completable> action) {
        // Trace: an available account with null SaInfo fails the outer test and goes to the token
        // request. An unavailable account with a valid token takes the immediate path, and an
        // invalid token always requests a new one.
        if (!SaHelper.isAccountAvailable() || SaHelper.getSaInfo() != null) {
            if (SaHelper.isTokenValid()) {
                // Emits one placeholder string, so the action runs exactly once, at subscription.
                return Observable.just("Valid token").flatMapCompletable(action);
            }
        }

        // The action runs for each token the request emits. The result completes when the request
        // and every action have completed, and a failed request fails it.
        return SaHelper.requestSaTokenObservable()
                .flatMapCompletable(action);
    }

    private <T> Single<T> runWithTokenSingle(Function<String, Observable<T>> action) {
        // Makes the same decision as runWithToken, written as the negation of its immediate-path
        // condition.
        if (SaHelper.isAccountAvailable() && SaHelper.getSaInfo() == null || !SaHelper.isTokenValid()) {
            return SaHelper.requestSaTokenObservable()
                    .flatMap(action)
                    .singleOrError();
        }
        // singleOrError fails with NoSuchElementException if the action emits nothing, and with
        // IllegalArgumentException if it emits more than one item.
        return Observable.just("Valid token").flatMap(action).singleOrError();
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Single<List<DeviceSetting>> getDeviceSettings() {
        // Goes to the server on every call; fetchSettingList also writes the list to the DAO.
        return runWithTokenSingle(this::fetchSettingList);
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Single<List<SettingItem>> getSettingItems(String serviceId, String deviceId) {
        return runWithTokenSingle(token -> fetchSettingItems(serviceId, deviceId, token));
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Completable sendPushMessage(String message, List<String> serviceIds) {
        // Built when the method is called, not when the Completable is subscribed, and shared by
        // every subscription.
        PushMessage pushMessage = new PushMessage();
        pushMessage.setMessage(message);
        pushMessage.setTargetServiceIds(serviceIds);
        return runWithToken(token -> sendPushRemote(pushMessage, token));
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Single<List<String>> getDeviceIds() {
        // Returned as the DAO gives it; no scheduler is applied here.
        return this.localDao.getServiceIds();
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Single<Device> getLocalDevice(String deviceType) {
        // toSingle fails with NoSuchElementException when the DAO finds no device of that type.
        return this.localDao.getDeviceByType(deviceType).subscribeOn(Schedulers.io()).toSingle();
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Single<List<Device>> getLocalDevices(String serviceId) {
        // If the DAO's Maybe completes without a list, toSingle fails with NoSuchElementException.
        return this.localDao.getDevicesByService(serviceId).subscribeOn(Schedulers.io()).toSingle();
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Completable updateDeviceSetting(DeviceSetting deviceSetting) {
        return runWithToken(token -> updateSettingRemote(deviceSetting, token));
    }

    /**
     * Writes the locale to the stored device only; a device that is not stored yet counts as done.
     */
    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Completable updateBixbyLocale(String serviceId, String bixbyLocale) {
        // Only an IOException is turned into completion; any other DAO error reaches the
        // subscriber.
        return localDao.updateDeviceLanguage(serviceId, bixbyLocale)
                .subscribeOn(Schedulers.io())
                .onErrorComplete(throwable -> throwable instanceof IOException);
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Completable saveLocalIntSetting(String settingName, int settingValue) {
        // SQLiteFullException is absorbed inside storeLocalIntSetting, so a full database does not
        // fail the returned Completable.
        return Completable.fromAction(() -> storeLocalIntSetting(settingName, settingValue)).subscribeOn(Schedulers.io());
    }

    private boolean isDeviceListFetched(String key, boolean forceFetch) {
        // Returns RequestThrottle's answer on whether the server fetch may be skipped, with
        // forceFetch handed through. The string device_list fills both of its first two arguments,
        // matching the recordFetchTime call after a network fetch.
        return RequestThrottle.shouldSkipFetchFromServer("device_list", key, forceFetch);
    }

    private Observable<List<Device>> loadLocalDeviceList(final boolean forceFetch, final boolean checkFlag) {
        return Observable.create(new ObservableOnSubscribe<List<Device>>() {
            // Emits the stored list unless a fresh server fetch is due or the list is empty.
            private void emitLocalDevices(boolean force, ObservableEmitter<List<Device>> emitter, List<Device> list) {
                LogModule.Repository.debug("SettingRepository", "Data from DB size : " + list.size());
                // When nothing is emitted here, the completion below makes concat move on to the
                // network source.
                if (!isDeviceListFetched("device_list", force) && list.size() > 0) {
                    LogModule.Repository.debug("SettingRepository", "Emitted from DB");
                    LogModule.Repository.debug("SettingRepository", "===========================");
                    emitter.onNext(list);
                }
                // Completes after the first list from the DAO; any later list is ignored because
                // the emitter has already terminated.
                emitter.onComplete();
            }

            @Override
            public void subscribe(ObservableEmitter<List<Device>> emitter) {
                // The DAO observable is read with checkFlag, while the throttle test uses
                // forceFetch.
                localDao.getDeviceListObservable(checkFlag)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> LogModule.Repository.debug("SettingRepository", "Data fetched from Local"))
                        .subscribe(list -> emitLocalDevices(forceFetch, emitter, list), e -> {
                            LogModule.Repository.error("SettingRepository", e.getMessage());
                            emitter.onError(e);
                        }, () -> {
                            LogModule.Repository.debug("SettingRepository", "DB is empty => Emit onComplete");
                            emitter.onComplete();
                        });
            }
        });
    }

    private Observable<List<Device>> loadRemoteDeviceList(final boolean checkFlag) {
        return Observable.create(new ObservableOnSubscribe<List<Device>>() {
            private SingleSource<ResponseCommon<DeviceList>> requestDeviceList(Optional<SaInfo> optional) {
                // Without account info the Single fails, which routes to onFetchFailed, so the
                // stored list is still emitted.
                if (!optional.isPresent()) {
                    return Single.error(new Throwable("SaInfo is null"));
                }
                return getSettingsApi().getDeviceList(optional.get().getUserId(), Boolean.TRUE);
            }

            private void onDevicesFetched(ObservableEmitter<List<Device>> emitter, boolean flag, List<Device> list) {
                LogModule.Repository.debug("SettingRepository", "Data from Network size : " + list.size());
                // The order matters: the server list is stored, then the fetch time is recorded
                // for later throttle checks, and the list emitted is reread from the DAO with flag
                // rather than taken raw from the server.
                localDao.updateDeviceList(list);
                RequestThrottle.recordFetchTime("device_list", "device_list");
                LogModule.Repository.debug("SettingRepository", "Emitted from Network");
                LogModule.Repository.debug("SettingRepository", "================================");
                emitter.onNext(localDao.getDeviceList(flag));
                emitter.onComplete();
            }

            // Still emits the stored list before reporting the network error.
            private void onFetchFailed(ObservableEmitter<List<Device>> emitter, boolean flag, Throwable th) {
                LogModule.Repository.error("SettingRepository", th.getMessage());
                // Because fetchDeviceList keeps only the first element, its callers receive this
                // stored list rather than the error.
                emitter.onNext(localDao.getDeviceList(flag));
                emitter.onError(th);
            }

            @Override
            public void subscribe(ObservableEmitter<List<Device>> emitter) {
                // fromCallable reads the account info at subscription time, on the io scheduler,
                // not when the list is requested.
                Single<List<Device>> deviceListSingle = Single.fromCallable(() -> Optional.ofNullable(SaHelper.getSaInfo()))
                        .flatMap(optional -> requestDeviceList(optional))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> LogModule.Repository.debug("SettingRepository", "Data fetched from Network"))
                        .map(ResponseCommon::getDetail)
                        .map(DeviceList::getDeviceList);
                deviceListSingle.subscribe(list -> onDevicesFetched(emitter, checkFlag, list),
                        th -> onFetchFailed(emitter, checkFlag, th));
            }
        });
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Single<List<Device>> fetchDeviceList(boolean checkFlag, boolean remoteFlag) {
        LogModule.Repository.debug("SettingRepository", "getDeviceList() -> fetch mode : " + checkFlag + "/" + remoteFlag);
        // concat subscribes to the network source only after the local one completes, and
        // firstElement stops at the first list, so a served local list means no server call.
        // Example: getDeviceList(true) calls this with (true, false), so true reaches the throttle
        // check as its force argument and false reaches both DAO reads.
        return Observable.concat(loadLocalDeviceList(checkFlag, remoteFlag), loadRemoteDeviceList(remoteFlag)).firstElement().toSingle();
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Single<List<Device>> getDeviceList(boolean forceFetch) {
        return fetchDeviceList(forceFetch, false);
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Single<Device> getDevice(String deviceId) {
        // toSingle fails with NoSuchElementException when no stored device has that id.
        return localDao.getDevice(deviceId).subscribeOn(Schedulers.io()).toSingle();
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Single<String> getDeviceName(String deviceId) {
        // Same lookup as getDevice, mapped to the device's name; the map fails if the name is
        // null, because RxJava rejects null values.
        return localDao.getDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .toSingle()
                .map(Device::getDeviceName);
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Completable deleteDevice(String deviceId) {
        // The server unlink runs first, behind the token check, and deleteDeviceAndSettings then
        // does the local delete.
        return runWithToken(token -> deleteDeviceAndSettings(deviceId, token));
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Completable renameDevice(String deviceId, String newName) {
        // updateServiceSetting is the DAO's update of the deviceName column. Every error is logged,
        // and the predicate returns true only for IOException.
        return Completable.fromAction(() -> localDao.updateServiceSetting(deviceId, newName))
                .subscribeOn(Schedulers.io())
                .onErrorComplete(th -> {
                    LogModule.Repository.error("SettingRepository", th.getMessage());
                    return th instanceof IOException;
                });
    }

    @Override // com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository
    public Completable saveLocalSetting(String settingName, String settingValue) {
        // Runs on the io scheduler; storeLocalSetting logs a full database instead of failing,
        // while other errors fail the Completable.
        return Completable.fromAction(() -> storeLocalSetting(settingName, settingValue)).subscribeOn(Schedulers.io());
    }
}
