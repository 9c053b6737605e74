/*
 * Serves device settings and the device list by combining SettingDao with a remote settings
 * service obtained from MemberServiceMgr. Per-device settings are read from and posted to the
 * server under the signed-in account's user id, while language and name edits go only to the DAO.
 * The device list is read from the DAO first and fetched from the server only when the cache is
 * empty or Throttle says a fetch is due. A server result is written through
 * SettingDao.updateDeviceList and then re-read, so callers get the stored list rather than the raw
 * reply.
 */
package com.samsung.android.bixby.agent.data.memberrepository.devicesettings;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.data.common.network.config.Throttle;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.memberrepository.MemberServiceMgr;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.local.SettingDao;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.remote.SettingsCompanionService;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItems;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

public class SettingRepository implements SettingCompanionDataSource {
    private static final String TAG = "SettingRepository";
    /**
     * Both keys are handed to Throttle, which records and checks the last device-list fetch time
     * under them.
     */
    private static final String DEVICE_LIST_BYPASS_KEY = "device_list";
    private static final String THROTTLE_KEY = "device_list";

    public SettingDao mSettingDao;

    public SettingRepository(SettingDao settingDao) {
        mSettingDao = settingDao;
    }

    @Override
    public Single<List<SettingItem>> getSettingsPerDevice(String serviceId, String locale) {
        // The reply is unwrapped from ResponseCommon down to its item list, on the io scheduler.
        return getSettingService().getSettingsPerServiceId(getUserId(SaHelper.getSaInfo()), serviceId, locale)
                .subscribeOn(Schedulers.io())
                .map(ResponseCommon::getDetail)
                .map(SettingItems::getItemList);
    }

    @Override
    public Completable postSettingsForDevice(DeviceSetting setting) {
        // Any failure of the post is logged and passed on to the caller.
        return getSettingService().postSettingsPerServiceId(getUserId(SaHelper.getSaInfo()), setting)
                .doOnError(throwable -> Log.Repository.e(TAG, throwable.getMessage()));
    }

    @Override
    public Single<List<Device>> getDeviceList(boolean forceFetchFromServer) {
        return getDeviceList(forceFetchFromServer, false);
    }

    public Single<List<Device>> getDeviceList(boolean forceFetchFromServer, boolean includeUnlinked) {
        Log.Repository.d(TAG, "getDeviceList() -> fetch mode : " + forceFetchFromServer + "/" + includeUnlinked);

        // concat subscribes to the network source only if the local one completes without a list,
        // and firstElement then disposes the rest, so a cache hit never calls the server. With no
        // account the network source fails and, as on any failure, emits the cached list first.
        return Observable
                .concat(
                        getDeviceListFromLocal(forceFetchFromServer, includeUnlinked),
                        getDeviceListFromNetwork(includeUnlinked)
                )
                .firstElement()
                .toSingle();
    }

    @Override
    public Single<List<String>> getUnlinkedServiceIdList() {
        return mSettingDao.getUnlinkedServiceIdList();
    }

    @Override
    public Single<Device> getDeviceInfo(String serviceId) {
        // Maybe.toSingle fails with NoSuchElementException when no row has this service id, so a
        // caller sees an error rather than an empty result.
        return mSettingDao.getDeviceInfo(serviceId)
                .subscribeOn(Schedulers.io())
                .toSingle();
    }

    @Override
    public Completable updateDeviceLanguage(String serviceId, String locale) {
        return mSettingDao.updateDeviceLanguage(serviceId, locale)
                .subscribeOn(Schedulers.io())
                .onErrorComplete(throwable -> {
                    Log.Repository.e(TAG, throwable.getMessage());
                    return throwable instanceof IOException;
                });
    }

    @Override
    public Completable updateDeviceName(String serviceId, String nickname) {
        // The synchronous DAO write runs on the io scheduler, and only when subscribed.
        return Completable.fromAction(() -> mSettingDao.updateDeviceName(serviceId, nickname))
                .subscribeOn(Schedulers.io());
    }

    public final Observable<List<Device>> getDeviceListFromLocal(boolean forceFetchFromServer, boolean includeUnlinked) {
        return Observable.create(emitter -> {
            // The DAO Maybe emits a list or completes empty, and in both cases this source
            // completes, so an empty or stale cache hands over to the network source in concat.
            mSettingDao.getDeviceListAll(includeUnlinked)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> Log.Repository.d(TAG, "Data fetched from Local"))
                    .subscribe(savedDeviceList -> {
                                Log.Repository.d(TAG, "Data from DB size : " + savedDeviceList.size());

                                // Example: with three cached devices the list is emitted when
                                // shouldFetch returns false, and only completion is signalled when
                                // it returns true.
                                if (!shouldFetch(DEVICE_LIST_BYPASS_KEY, forceFetchFromServer) && savedDeviceList.size() > 0) {
                                    Log.Repository.d(TAG, "Emitted from DB");
                                    Log.Repository.d(TAG, "===========================");
                                    emitter.onNext(savedDeviceList);
                                }
                                emitter.onComplete();
                            },
                            throwable -> {
                                Log.Repository.e(TAG, throwable.getMessage());
                                // A DB error ends the concat with that error, so the network
                                // source is never subscribed.
                                emitter.tryOnError(throwable);
                            },
                            () -> {
                                Log.Repository.d(TAG, "DB is empty => Emit onComplete");
                                emitter.onComplete();
                            });

        });
    }

    public final Observable<List<Device>> getDeviceListFromNetwork(boolean includeUnlinked) {
        return Observable.create(emitter -> {
            // Reading the account inside fromCallable defers it to subscription, and the Optional
            // turns a missing account into an IllegalStateException on the stream.
            Single.fromCallable(() -> Optional.ofNullable(SaHelper.getSaInfo()))
                    .flatMap(maybeSaInfo -> {
                        if (!maybeSaInfo.isPresent()) {
                            Log.Repository.e(TAG, "SA is null");
                            return Single.error(new IllegalStateException("SA is null"));
                        }

                        // includeUnlinked is not sent to the server; it only picks which DAO query
                        // re-reads the stored list.
                        return getSettingService().getDeviceList(maybeSaInfo.get().getUserId(), true);
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> Log.Repository.d(TAG, "Data fetched from Network"))
                    .map(ResponseCommon::getDetail)
                    .map(DeviceList::getDeviceList)
                    .subscribe(
                            serverDeviceList -> {
                                Log.Repository.d(TAG, "Data from Network size : " + serverDeviceList.size());

                                // The DB is reconciled and the fetch time recorded before the
                                // re-read, so the emitted list carries the setting and favorite
                                // orders that updateDeviceList assigned.
                                mSettingDao.updateDeviceList(serverDeviceList);
                                Throttle.writeFetchedTime(THROTTLE_KEY, DEVICE_LIST_BYPASS_KEY);
                                Log.Repository.d(TAG, "Emitted from Network");
                                Log.Repository.d(TAG, "================================");

                                emitter.onNext(mSettingDao.getDeviceListAllSync(includeUnlinked));
                                emitter.onComplete();
                            },
                            throwable -> {
                                Log.Repository.e(TAG, throwable.getMessage());
                                // Emitting the stored list before the error lets firstElement in
                                // getDeviceList succeed with it, so a signed-out or offline caller
                                // still gets whatever the DB holds.
                                emitter.onNext(mSettingDao.getDeviceListAllSync(includeUnlinked));
                                emitter.tryOnError(throwable);
                            });
        });
    }

    public final SettingsCompanionService getSettingService() {
        // Looked up on every call rather than held in a field, so the repository uses whichever
        // instance MemberServiceMgr returns at that moment.
        return MemberServiceMgr.getInstance().getSettingService();
    }

    public final boolean shouldFetch(String key, boolean forceFetch) {
        return Throttle.shouldFetchFromServer(THROTTLE_KEY, key, forceFetch);
    }

    public final String getUserId(SaInfo saInfo) {
        // A missing account or user id yields an empty string, so the settings calls are still
        // sent instead of throwing.
        return Optional.ofNullable(saInfo)
                .map(SaInfo::getUserId)
                .orElse("");
    }
}
