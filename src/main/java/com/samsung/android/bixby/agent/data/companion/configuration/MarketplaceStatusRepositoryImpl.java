/*
 * Answers marketplace-status queries either from the companion server or from a local cache of
 * per-device states. On the network path, the state list from the response detail is timestamped
 * in RequestThrottle, stored in the cache and then turned into a service-id-to-status map. Any
 * error in that chain resets the timestamp and yields an empty map. The cache path uses the same
 * conversion but has no error fallback.
 */
package com.samsung.android.bixby.agent.data.companion.configuration;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companion.CompanionServiceManager;
import com.samsung.android.bixby.agent.data.companion.configuration.api.ConfigurationApi;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketSupportStateList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketSupportStateListRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketSupportStatePerDevice;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketplaceStatus;
import com.samsung.android.bixby.agent.data.config.RequestThrottle;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MarketplaceStatusRepositoryImpl implements MarketplaceStatusRepository {

    MarketplaceStatusRepositoryImpl() {
    }

    /**
     * The client is read on every request instead of kept in a field, so a client replaced by
     * CompanionServiceManager.resetServices takes effect at once.
     */
    private ConfigurationApi getConfigApi() {
        return CompanionServiceManager.getInstance().getConfigApi();
    }

    /**
     * Collectors.toMap throws IllegalStateException on a repeated service id and
     * NullPointerException on a null status. For example, [(a, S1), (b, S2)] gives {a=S1, b=S2},
     * while [(a, S1), (a, S2)] fails.
     */
    private Map<String, MarketplaceStatus> toStatusMap(List<MarketSupportStatePerDevice> statusList) {
        return statusList.stream().collect(Collectors.toMap(MarketSupportStatePerDevice::getServiceId,
                MarketSupportStatePerDevice::getStatus));
    }

    /**
     * Records the fetch time and stores the raw list before mapping, so a list that then fails in
     * toStatusMap is still cached; the error handler resets the time afterwards.
     */
    private Map<String, MarketplaceStatus> cacheAndMapStatuses(List<MarketSupportStatePerDevice> statusList) {
        LogModule.Repository.debug("ConfigRepository", "getMarketplaceStatusForDevices : normal return");
        RequestThrottle.recordFetchTime("device_list", "MarketplaceStatus");
        MarketSupportStatePerDevice.Cache.store(statusList);
        return toStatusMap(statusList);
    }

    @Override
    public Single<Map<String, MarketplaceStatus>> getMarketplaceStatus(final List<TargetDeviceInfo> targetDeviceInfoList) {

        // The server is asked when the throttle allows it or the requested service ids differ from the cached ones
        if (RequestThrottle.shouldSkipFetchFromServer("device_list", "MarketplaceStatus", false) || MarketSupportStatePerDevice.Cache.isServiceIdsChanged(targetDeviceInfoList)) {

            // Errors from the request or from any map step end in onErrorReturn. This includes a
            // null detail or a null state list, which RxJava 2 reports as NullPointerException.
            LogModule.Repository.debug("ConfigRepository", "getMarketplaceStatusForDevices : Network fetch");

            return getConfigApi().fetchMarketplaceStatus(new MarketSupportStateListRequestBody(targetDeviceInfoList))
                    .map(ResponseCommon::getDetail)
                    .map(MarketSupportStateList::getStateList)
                    .map(this::cacheAndMapStatuses)
                    .onErrorReturn(e -> {
                        LogModule.Repository.debug("ConfigRepository", "getMarketplaceStatusForDevices : onErrorReturn:" + e.getMessage());
                        // Undoes the fetch time recorded in cacheAndMapStatuses, so a failed
                        // request leaves no recorded fetch behind.
                        RequestThrottle.resetFetchTime("device_list", "MarketplaceStatus");
                        return Collections.emptyMap();
                    });

        } else {
            // Reached only when shouldSkipFetchFromServer returns false and the cached service ids
            // match the request. Errors from Cache.load or toStatusMap reach the subscriber
            // unchanged.
            LogModule.Repository.debug("ConfigRepository", "getMarketplaceStatusForDevices : Cache fetch");
            return MarketSupportStatePerDevice.Cache.load().map(this::toStatusMap);
        }

    }


}
