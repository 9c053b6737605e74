/*
 * Fetches service configuration and marketplace status from ConfigService and stores the results
 * as values in the "market_config" preferences. Both fetches pass through Throttle first and
 * return an empty Maybe when a fetch is not due. After a successful save, each records its fetch
 * time under its own throttle key, "getServiceConfiguration" or "checkStoreCountry". The execute
 * methods subscribe and only log the outcome, so callers read the results from preferences.
 */
package com.samsung.android.bixby.agent.data.companionrepository.configuration;

import android.content.Context;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.data.common.network.config.Throttle;
import com.samsung.android.bixby.agent.data.common.utils.PrefUtils;
import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.local.DeviceTypeDao;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.remote.ConfigService;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.ConfigResponse;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketSupportState;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketplaceStatus;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.NetConfiguration;

import io.reactivex.Maybe;

import java.util.Optional;

import javax.inject.Inject;

public class ConfigRepository implements IConfigDataSource {
    public static String TAG = "ConfigRepository";

    /**
     * The injected dependencies are accepted but not kept; this class holds no instance state.
     */
    @Inject
    public ConfigRepository(ThreadExecutors executor, Context context, DeviceTypeDao deviceTypeDao) {
        // Do nothing
    }

    public Maybe<NetConfiguration> getServiceConfiguration() {
        // The reset flag is always false here, so this fetch can only run when Throttle reports it
        // is due.
        if (!Throttle.shouldFetchFromServer("market_config", "getServiceConfiguration", Boolean.FALSE)) {
            return Maybe.empty();
        }

        return getConfigService().getServiceConfiguration()
                .map(this::updateServiceConfiguration);
    }

    @Override
    public void executeGetServiceConfiguration() {
        Log.Repository.d(TAG, "executeGetServiceConfiguration");
        // No completion callback is given, so a throttled, empty Maybe finishes without any log
        // line.
        getServiceConfiguration()
                .subscribe(configuration -> {
                    Log.Repository.i(TAG, "executeGetServiceConfiguration Success");
                }, e -> {
                    Log.Repository.i(TAG, "executeGetServiceConfiguration Error : " + e.getMessage());
                });
    }

    public Maybe<MarketSupportState> getMarketplaceStatus(boolean isResetThrottle) {
        // isResetThrottle is passed straight to Throttle, letting a caller ask for a fetch before
        // the usual interval.
        if (!Throttle.shouldFetchFromServer("market_config", "checkStoreCountry", isResetThrottle)) {
            return Maybe.empty();
        }
        return getConfigService().getMarketSupportState()
                .map(common -> {
                    // The status is saved only when the response has a detail; a missing detail
                    // skips the preference writes and the fetch-time record.
                    Optional.ofNullable(common.getDetail())
                            .ifPresent(this::updateMarketplaceStatus);
                    return common.getDetail();
                });
    }

    @Override
    public void executeGetMarketplaceStatus(boolean isResetThrottle) {
        Log.Repository.i(TAG, "executeGetMarketplaceStatus started : " + isResetThrottle);
        getMarketplaceStatus(isResetThrottle)
            .subscribe(marketSupportState -> {
                Log.Repository.i(TAG, "executeGetMarketplaceStatus Success : " + isResetThrottle);
            }, e -> {
                Log.Repository.i(TAG, "executeGetMarketplaceStatus Error : " + e.getMessage());
            }, () -> {
                Log.Repository.i(TAG, "executeGetMarketplaceStatus Skip");
            });
    }

    public final ConfigService getConfigService() {
        return CompanionServiceMgr.getInstance().getConfigService();
    }

    public final NetConfiguration updateServiceConfiguration(ResponseCommon<ConfigResponse> common) {
        // If either the detail or its configuration is null, a new NetConfiguration is returned,
        // nothing is saved, and no fetch time is written.
        return Optional.ofNullable(common.getDetail())
            .map(ConfigResponse::getConfiguration)
            .map(configuration -> {
                Log.Repository.i(TAG, "getServiceConfiguration::response success.");

                PrefUtils.saveLong("market_config", "now", configuration.mTimestamp);
                PrefUtils.saveInt("market_config", "training_check_interval", configuration.mTrainingConfig.interval);
                PrefUtils.saveInt("market_config", "training_max_try_count", configuration.mTrainingConfig.maxTryCount);
                PrefUtils.saveStringSet("market_config", "non_config_capsule_list", configuration.mNonConfigCapsuleList);

                // The fetch time is written only after all four values are saved, so a failure
                // during saving leaves the fetch un-recorded.
                Throttle.writeFetchedTime("market_config", "getServiceConfiguration");
                return configuration;
            })
            .orElseGet(() -> {
                Log.Repository.i(TAG, "getServiceConfiguration::response is empty.");
                return new NetConfiguration();
            });
    }

    public final void updateMarketplaceStatus(MarketSupportState state) {
        MarketplaceStatus status = state.getStatus();
        // A null status skips both the saves and the fetch-time record.
        if (status != null) {
            boolean isMarketplseSupport = status.isMarketplaceOpen();
            boolean isSupportDefaultCapsuleFeeturer = status.isDefaultCapsuleFeatureOpen();
            boolean isMcsOpen = status.isMcsOpen();
            Log.Repository.i(TAG, "getMarketplaceStatus::Market Support : " + isMarketplseSupport);
            Log.Repository.i(TAG, "getMarketplaceStatus::Default Capsule Feature : " + isSupportDefaultCapsuleFeeturer);
            Log.Repository.i(TAG, "getMarketplaceStatus::MCS Open : " + isMcsOpen);

            PrefUtils.saveBoolean("market_config", "market_support", isMarketplseSupport);
            PrefUtils.saveBoolean("market_config", "default_capsule_feature", isSupportDefaultCapsuleFeeturer);
            PrefUtils.saveBoolean("market_config", "mcs_open", isMcsOpen);

            Throttle.writeFetchedTime("market_config", "checkStoreCountry");
        }
    }
}
