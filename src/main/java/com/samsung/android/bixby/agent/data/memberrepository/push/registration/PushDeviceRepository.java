/*
 * Builds push-token query parameters from PushManager and sends them through the remote data
 * source, either to register a device id or to update the token, handing each response to the
 * local data source. Both public calls check the tokens at call time and return a cold Completable
 * that creates a Retrofit client from MemberApiConfig when subscribed.
 * registerSmpTokenChangeObserver ties the update path to the event bus so each MessageEvent
 * triggers an update.
 */
package com.samsung.android.bixby.agent.data.memberrepository.push.registration;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.event.bus.BixbyEvent;
import com.samsung.android.bixby.agent.common.event.bus.EventBus;
import com.samsung.android.bixby.agent.common.event.bus.MessageEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.memberrepository.push.registration.response.PushDeviceResponse;
import com.samsung.android.bixby.agent.data.remote.ApiClientBuilder;
import com.samsung.android.bixby.agent.data.config.MemberApiConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Completable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class PushDeviceRepository {

    private final PushDeviceRemoteDataSource remoteDataSource;
    private final PushDeviceLocalDataSource localDataSource;

    private PushDeviceRepository(PushDeviceRemoteDataSource remoteDataSource, PushDeviceLocalDataSource localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    private static PushDeviceRepository instance;

    /**
     * The first call fixes both data sources; arguments passed on later calls are ignored and the
     * existing instance is returned.
     */
    public static synchronized PushDeviceRepository getInstance(PushDeviceRemoteDataSource remoteDataSource, PushDeviceLocalDataSource localDataSource) {
        if (instance == null) {
            instance = new PushDeviceRepository(remoteDataSource, localDataSource);
        }

        return instance;
    }

    private static final String TAG = "PushDeviceRepository";

    private ObservableSource<PushDeviceResponse> requestPushDevice(Map<String, String> queryMap, Retrofit retrofit) {
        return remoteDataSource.requestPushDevice(retrofit, queryMap);
    }

    private ObservableSource<PushDeviceResponse> requestUpdateToken(Map<String, String> queryMap, Retrofit retrofit) {
        return remoteDataSource.requestUpdatePushToken(retrofit, queryMap);
    }

    /**
     * Returns the push token only when PushManager reports the "fcm" app id, else an empty string,
     * so for a given app id only one of this and fetchSppRegId yields a token.
     */
    private String fetchFcmToken(Context context) {
        if ("fcm".equals(PushManager.getInstance().getAppId(context))) {
            return PushManager.getInstance().getPushToken(context);
        }
        return "";
    }

    private String fetchSppRegId(Context context) {
        if ("spp".equals(PushManager.getInstance().getAppId(context))) {
            return PushManager.getInstance().getPushToken(context);
        }
        return "";
    }

    /**
     * Example: app id "spp" with token "t1" and luxId "d9" gives {connectedDeviceId=d9, fcmToken=,
     * sppRegId=t1}; with a null luxId the connectedDeviceId key is left out, while both token keys
     * are always present.
     */
    public Map<String, String> buildTokenMap(Context context, String luxId) {
        Map<String, String> queryMap = new HashMap<>();

        if (luxId != null) {
            queryMap.put("connectedDeviceId", luxId);
        }
        queryMap.put("fcmToken", fetchFcmToken(context));
        queryMap.put("sppRegId", fetchSppRegId(context));

        return queryMap;
    }

    private boolean isTokenMissing(Map<String, String> queryMap) {
        // TextUtils.isEmpty treats null and "" alike, so the map counts as missing only when
        // neither token has text.
        if (TextUtils.isEmpty(queryMap.get("fcmToken")) && TextUtils.isEmpty(queryMap.get("sppRegId"))) {
            LogModule.Repository.info(TAG, "smp token not exist");
            return true;
        }

        return false;
    }

    /**
     * Events of other types on the bus are ignored.
     */
    private void onSmpTokenChanged(BixbyEvent event) {
        if (event instanceof MessageEvent) {
            updateSmpToken();
        }
    }

    private void updateSmpToken() {
        LogModule.Repository.info(TAG, "updateSmpToken");
        // The value only gates the update: a null stops here, and otherwise it is logged but not
        // passed to updateToken.
        String luxId = ProvisionDataManager.getProvisionVersion();

        if (luxId == null) {
            LogModule.Repository.info(TAG, "updateSmpToken : lux id not exist");
            return;
        }
        LogModule.Repository.info(TAG, "updateSmpToken luxId : " + luxId);

        // The result is only logged and the Disposable is not kept.
        updateToken().subscribe(
                () -> LogModule.Repository.info(TAG, "update remote device id success"),
                error -> LogModule.Repository.info(TAG, "update remote device id failed, " + error.getMessage()));
    }

    public void registerSmpTokenChangeObserver() {
        LogModule.Repository.debug(TAG, "registerSmpTokenChangeEventObserver");
        // Each call adds another subscription, so calling it twice makes every MessageEvent run
        // updateSmpToken twice.
        EventBus.getInstance().getSubject().subscribe(this::onSmpTokenChanged);
    }

    public Completable registerPushDevice(String luxId) {
        // The map and the token check happen when this method is called, not when the Completable
        // is subscribed.
        Map<String, String> queryMap = buildTokenMap(NetUtils.getAppContext(), luxId);

        if (isTokenMissing(queryMap)) {
            return Completable.error(new Throwable("push token not exist"));
        }

        LogModule.Repository.info(TAG, "requestPushDevice");

        // Nothing below runs until subscription; each subscription creates a fresh Retrofit client
        // and passes every emitted response to storePushResult.
        return Observable.just(new MemberApiConfig())
                .map(ApiClientBuilder::create)
                .flatMap(retrofit -> requestPushDevice(queryMap, retrofit))
                .flatMapCompletable(localDataSource::storePushResult);
    }

    public Completable updateToken() {
        // No luxId, so the update request carries only the two token keys.
        Map<String, String> queryMap = buildTokenMap(NetUtils.getAppContext(), null);

        if (isTokenMissing(queryMap)) {
            return Completable.error(new Throwable("push token not exist"));
        }

        LogModule.Repository.info(TAG, "requestUpdateToken");

        return Observable.just(new MemberApiConfig())
                .map(ApiClientBuilder::create)
                .flatMap(retrofit -> requestUpdateToken(queryMap, retrofit))
                .flatMapCompletable(localDataSource::storePushResult);
    }
}
