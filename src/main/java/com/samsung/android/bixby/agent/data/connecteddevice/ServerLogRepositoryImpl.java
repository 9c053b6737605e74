/*
 * Uploads log bodies and reports the Bluetooth device name and id, spacing reports by a period the
 * server returns. That period and the time it was saved persist in TrendStore: isRequestDue reads
 * them before a report, and handleNextCallableTime writes them from the reply. trendStore must be
 * injected before a report is attempted.
 */
package com.samsung.android.bixby.agent.data.connecteddevice;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.serverlog.LogRequestBody;
import com.samsung.android.bixby.agent.common.util.provision.CorePreferenceFacade;
import com.samsung.android.bixby.agent.data.companionrepository.vo.connecteddevice.ConnectedDeviceBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.connecteddevice.ConnectedDeviceResponse;
import com.samsung.android.bixby.agent.data.companion.CompanionServiceManager;
import com.samsung.android.bixby.agent.data.trend.api.TrendApi;
import com.samsung.android.bixby.agent.data.connecteddevice.store.TrendStore;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class ServerLogRepositoryImpl implements ServerLogRepository {

    Lazy<TrendStore> trendStore;

    private Completable updateNextRequestPeriod(Integer nextRequestPeriod) {
        // A period of 0 yields null, which Optional.map turns into an empty result, so the reply
        // ends in the error Completable and nothing is stored.
        if (nextRequestPeriod == 0) {
            return null;
        }

        getTrendStore().setLastUpdatedTime(System.currentTimeMillis());
        getTrendStore().setNextRequestPeriod(nextRequestPeriod);

        return Completable.complete();
    }

    private CompletableSource handleNextCallableTime(ConnectedDeviceResponse response) {
        // A null reply, a null result or a null nextCallableTime all fall through to the error
        // Completable.
        return Optional.ofNullable(response)
                .map(ConnectedDeviceResponse::getResult)
                .map(ConnectedDeviceResponse.Result::getNextCallableTime)
                .map(this::updateNextRequestPeriod)
                .orElseGet(() -> Completable.error(new Throwable("couldn't get nextCallableTime from response")));
    }

    @Override
    public Completable sendLog(LogRequestBody body) {
        return getServerLogApi().postBixbyLog(body);
    }

    @Override
    public Completable reportConnectedDevice() {
        String deviceName = CorePreferenceFacade.getBluetoothDeviceName();
        String deviceId = CorePreferenceFacade.getBluetoothDeviceId();

        // Without both a name and an id there is nothing to report, so it completes at once with
        // no request.
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceId)) {
            return Completable.complete();
        }

        if (!isRequestDue()) {
            return Completable.complete();
        }

        // The reply sets the stored period; if the reply carries no usable period, the returned
        // Completable fails.
        return getServerLogApi().postConnectedDevice(
                "bixby.statistics.connected-device", new ConnectedDeviceBody(deviceName, deviceId))
                .flatMapCompletable(this::handleNextCallableTime);
    }

    TrendStore getTrendStore() {
        return trendStore.get();
    }

    TrendApi getServerLogApi() {
        return CompanionServiceManager.getInstance().getCacheApi();
    }

    // Due once the stored request period (in minutes) has passed since the last update
    boolean isRequestDue() {
        // Example: a stored time of 1,000,000 ms and a period of 30 give 1,000,000 + 1,800,000, so
        // a report is due from 2,800,000 ms. With nothing stored, both read 0 and a report is due
        // at once.
        return getTrendStore().getLastUpdatedTime()
                + (getTrendStore().getNextRequestPeriod() * TimeUnit.MINUTES.toMillis(1))
                <= System.currentTimeMillis();
    }
}
