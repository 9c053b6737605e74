/*
 * Fetches configuration from the ConfigurationService held by ServiceManager and keeps local
 * copies: marketplace flags in preferences under market_config, and the device subtype list in a
 * Room table through DeviceTypeDao. Throttle decides, per key, whether a server call is due, and
 * each successful fetch records its time under that key. fetchMarketplaceStatus subscribes to
 * getMarketSupportState, which saves the flags, so isMarketSupported and
 * isDefaultCapsuleFeatureSupported return whatever the last successful fetch stored. Web page info
 * is the one path that goes to the server without throttling or local storage.
 */
package com.samsung.android.bixby.companion.repository.config;

import com.samsung.android.bixby.companion.repository.common.network.config.Throttle;
import com.samsung.android.bixby.companion.repository.pref.ObservableUtils;
import com.samsung.android.bixby.companion.repository.pref.PrefsUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.MarketSupportState;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.MarketplaceStatus;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfo;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.config.devicetype.DeviceTypeDao;
import com.samsung.android.bixby.companion.repository.data.configuration.api.ConfigurationService;
import com.samsung.android.bixby.bridge.LogBridge;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public final class ConfigRepositoryImpl implements ConfigRepository {
    /**
     * Local cache of device subtypes: it is read by getDeviceSubtypesObservableFromDb and replaced
     * after each server fetch.
     */
    private final DeviceTypeDao deviceTypeDao;

    public ConfigRepositoryImpl(DeviceTypeDao deviceTypeDao) {
        this.deviceTypeDao = deviceTypeDao;
    }

    public static final Companion Companion = new Companion();

    // Stores the marketplace flags and marks the market check as fetched
    private void updateMarketplaceStatus(MarketSupportState state) {
        MarketplaceStatus status = state.getStatus();
        // A null status writes no flags and leaves the checkStoreCountry fetched time unrecorded.
        if (status != null) {
            boolean marketplaceOpen = status.isMarketplaceOpen();
            boolean defaultCapsuleFeatureOpen = status.isDefaultCapsuleFeatureOpen();
            LogBridge.info("ConfigRepository", "getMarketplaceStatus::Market Support : " + marketplaceOpen);
            LogBridge.info("ConfigRepository",
                "getMarketplaceStatus::Default Capsule Feature : " + defaultCapsuleFeatureOpen);
            PrefsUtils.putBoolean("market_config", "market_support", marketplaceOpen);
            PrefsUtils.putBoolean("market_config", "default_capsule_feature", defaultCapsuleFeatureOpen);
            // The time is recorded only after both flags are written, so the throttle key marks a
            // completed store.
            Throttle.writeFetchedTime("market_config", "checkStoreCountry");
        }
    }

    /**
     * The service is looked up on every call rather than kept in a field.
     */
    private ConfigurationService getConfigService() {
        return ServiceManager.getInstance().getDataConfig();
    }

    // An empty local list makes the next request go to the server
    private Observable<List<SupportedDeviceType>> getDeviceSubtypesObservableFromDb() {
        // Room's observable re-emits whenever the SupportedDeviceType table changes, so this check
        // runs on every new emission, not just the first.
        return deviceTypeDao.getAll().doOnNext(list -> {
            if (list.isEmpty()) {
                Throttle.resetFetchedTime("market_config", "getDeviceSubtypeList");
            }
        });
    }

    private Single<List<SupportedDeviceType>> getDeviceSubtypesSingleFromServer() {
        // Unwraps the response to its detail and then to the subtype list; a null at either step
        // fails the Single, because RxJava's map rejects null results.
        return getConfigService().getDeviceTypes()
            .map(it -> it.getDetail())
            .map(it -> it.getDeviceSubtypeList())
            .doOnSuccess(list -> {
                // Disk-full errors are caught inside updateWithNewList, so the fetched time is
                // still written after such a failure.
                deviceTypeDao.updateWithNewList(list);
                Throttle.writeFetchedTime("market_config", "getDeviceSubtypeList");
            });
    }

    public Observable<List<SupportedDeviceType>> getDeviceSubtypeList(boolean isForced) {
        // The throttle check runs once, here, when the stream is built, and not when the stream is
        // subscribed; isForced is passed through to it.
        Observable<List<SupportedDeviceType>> shouldFetchFromServer =
            ObservableUtils.concatIfEnabled(
                getDeviceSubtypesObservableFromDb(),
                getDeviceSubtypesSingleFromServer(),
                Throttle.shouldFetchFromServer(
                    "market_config", "getDeviceSubtypeList",
                    isForced
                )
        );
        return shouldFetchFromServer;
    }

    @Override
    public Single<List<WebPageInfo>> getWebPageInfos() {
        return getConfigService().getWebUrlConfig()
            .map(it -> it.getDetail())
            .map(it -> it.getWebPageInfoList());
    }

    @Override
    public void fetchMarketplaceStatus(boolean isForced) {
        LogBridge.info("ConfigRepository", "executeGetMarketplaceStatus started : " + isForced);
        // Subscribing starts the work. The success callback only logs, because the flags are
        // already saved inside the map step, and the completion callback fires when the throttle
        // produced an empty Maybe.
        getMarketSupportState(isForced).subscribe(
            state -> LogBridge.info("ConfigRepository", "executeGetMarketplaceStatus Success : " + isForced),
            e -> LogBridge.info("ConfigRepository", "executeGetMarketplaceStatus Error : " + e.getMessage()),
            () -> LogBridge.info("ConfigRepository", "executeGetMarketplaceStatus Skip"));
    }

    // Queries the server only when the throttle allows it, otherwise completes empty
    public Maybe<MarketSupportState> getMarketSupportState(boolean isForced) {
        // The throttle is checked at call time, so a Maybe built now but subscribed later still
        // follows this decision.
        return Throttle.shouldFetchFromServer("market_config", "checkStoreCountry", isForced)
            ? getConfigService().getMarketSupportStatus()
                .map(it -> {
                    MarketSupportState detail = it.getDetail();
                    // With a null detail nothing is stored, and the map then returns null, which
                    // RxJava turns into an error that fetchMarketplaceStatus logs.
                    if (detail != null) {
                        updateMarketplaceStatus(detail);
                    }
                    return detail;
                })
            : Maybe.empty();
    }

    @Override
    public boolean isMarketSupported() {
        // Before any successful fetch, this returns whatever PrefsUtils yields for a missing key.
        return PrefsUtils.getBoolean("market_config", "market_support");
    }

    @Override
    public boolean isDefaultCapsuleFeatureSupported() {
        return PrefsUtils.getBoolean("market_config",
            "default_capsule_feature");
    }

    /**
     * Has no members; the private constructor keeps the static Companion field as its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
