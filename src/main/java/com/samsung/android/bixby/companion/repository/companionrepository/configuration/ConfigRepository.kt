/*
 * Reads marketplace-support flags from preferences and refreshes them from the remote config
 * service, resolves supported device types from a local cache or the server, and fetches the web
 * page info list. Marketplace requests go through the throttle key "checkStoreCountry" unless
 * forced, and a successful response saves both flags and then records the fetch time. Device type
 * lookups go through the throttle key held in CMD_DEVICE_TYPE_LIST; a server fetch replaces the
 * cached list before the requested type is picked from it. All preferences, throttle entries and
 * cache entries share the "market_config" group.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.configuration

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.samsung.android.bixby.bridge.LogBridge
import com.samsung.android.bixby.companion.repository.common.network.config.Throttle
import com.samsung.android.bixby.companion.repository.common.utils.CacheUtils
import com.samsung.android.bixby.companion.repository.common.utils.PrefUtils
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr
import com.samsung.android.bixby.companion.repository.companionrepository.configuration.remote.ConfigService
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.DeviceType
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.MarketSupportState
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfo
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfoList

class ConfigRepository internal constructor() : IConfigDataSource {
    private val configService: ConfigService
        get() = CompanionServiceMgr.configService

    /**
     * Returns the stored flag only; it never triggers a fetch, so it reflects the last successful
     * marketplace response.
     */
    override fun isMarketSupported(): Boolean {
        return PrefUtils.getBoolean("market_config", "market_support")
    }

    override fun isDefaultCapsuleFeatureOpen(): Boolean {
        return PrefUtils.getBoolean("market_config", "default_capsule_feature")
    }

    override fun checkAndGetMarketplaceStatus(): Completable = if (hasMarketplaceStatus()) {
        LogBridge.info(TAG, "MarketplaceStatus is already known. Request will be throttled.")
        // The status is already stored, so a failed or throttled request is not reported
        getMarketplaceStatus(false).ignoreElement().onErrorComplete()
    } else {
        // With either flag missing there is no stored value to fall back on, so the request
        // bypasses the throttle and any failure reaches the caller.
        getMarketplaceStatus(true).ignoreElement()
    }

    override fun executeGetMarketplaceStatus(isForced: Boolean) {
        LogBridge.info(
            TAG,
            "executeGetMarketplaceStatus started : %s".format(isForced)
        )

        // Fire-and-forget: the outcome is only logged, while the flags are saved inside the map
        // step of getMarketplaceStatus before success is reported.
        getMarketplaceStatus(isForced)
            .subscribe(
                { LogBridge.info(TAG, "executeGetMarketplaceStatus Success : %s".format(isForced)) },
                { error: Throwable -> LogBridge.info(TAG, "executeGetMarketplaceStatus Error : %s".format(error.message)) },
            )
    }

    override fun getSupportedDeviceTypeSingle(deviceType: String): Single<SupportedDeviceType> {
        val cachedTypeDto = cachedDeviceTypeList.find {
            it.deviceType == deviceType
        }

        // The cached entry is used only when the throttle says no fetch is due. For example, a
        // cached "X" within the throttle window returns at once, while a missing type or an
        // expired window falls through to the server.
        if (cachedTypeDto != null && !Throttle.shouldFetchFromServer(
                "market_config",
                CMD_DEVICE_TYPE_LIST,
                false
            )
        ) {
            return Single.just(cachedTypeDto)
        }

        LogBridge.info(TAG, "Type '$deviceType' is unknown or too old. Fetch the latest supported device types.")

        // The chain unwraps the response detail, takes its subtype list, then caches it and picks
        // the requested type.
        val deviceTypes = configService.deviceTypeList
            .map { response: ResponseCommon<DeviceType> -> extractDeviceType(response) }
        val deviceSubtypes = deviceTypes
            .map { type: DeviceType -> extractDeviceSubtypes(type) }
        return deviceSubtypes
            .map { types: MutableList<SupportedDeviceType> -> selectSupportedDeviceType(deviceType, types) }
    }

    override fun getWebPageInfoList(): Single<MutableList<WebPageInfo>> {
        val webPageInfoLists = configService.webPageInfoList
            .map { response: ResponseCommon<WebPageInfoList> -> extractWebPageInfoList(response) }
        return webPageInfoLists
            .map { webPageInfoList: WebPageInfoList -> extractWebPageInfos(webPageInfoList) }
    }

    // A forced request always goes to the server; otherwise the throttle decides
    private fun getMarketplaceStatus(isForced: Boolean): Single<MarketSupportState> =
        if (isForced || Throttle.shouldFetchFromServer(
                "market_config",
                "checkStoreCountry",
                false
            )
        ) {
            configService.marketSupportState
                .map { response: ResponseCommon<MarketSupportState?> -> extractMarketSupportState(response)!! }
        } else {
            // The throttle abort is an error rather than an empty result, so
            // checkAndGetMarketplaceStatus can swallow it when flags already exist.
            Single.error(IllegalStateException("Request is aborted by throttle"))
        }
    
    private fun extractMarketSupportState(response: ResponseCommon<MarketSupportState?>): MarketSupportState? {
        val marketSupportState: MarketSupportState? = response.detail
        if (marketSupportState != null) {
            updateMarketplaceStatus(marketSupportState)
        }
        return marketSupportState
    }

    private fun extractWebPageInfoList(response: ResponseCommon<WebPageInfoList>): WebPageInfoList {
        return response.detail
    }

    private fun extractWebPageInfos(webPageInfoList: WebPageInfoList): MutableList<WebPageInfo> = webPageInfoList.webPageInfoList

    /**
     * Both keys must be present; one saved flag alone still counts as unknown and leads to a
     * forced request.
     */
    private fun hasMarketplaceStatus(): Boolean = PrefUtils.contains(
        "market_config",
        "market_support"
    ) && PrefUtils.contains(
        "market_config",
        "default_capsule_feature"
    )

    private fun updateMarketplaceStatus(marketSupportState: MarketSupportState) {
        val status = marketSupportState.status
        // A null status leaves the flags and the throttle time untouched, so a later non-forced
        // call is not held back by this response.
        if (status != null) {
            val isMarketSupported = status.isMarketplaceOpen
            val isDefaultCapsuleFeatureOpen = status.isDefaultCapsuleFeatureOpen

            LogBridge.info(TAG, "getMarketplaceStatus::Market Support : $isMarketSupported")
            LogBridge.info(TAG, "getMarketplaceStatus::Default Capsule Feature : $isDefaultCapsuleFeatureOpen")

            PrefUtils.saveBoolean(
                "market_config",
                "market_support",
                isMarketSupported
            )
            PrefUtils.saveBoolean(
                "market_config",
                "default_capsule_feature",
                isDefaultCapsuleFeatureOpen
            )

            // The fetch time is written only after both flags are saved, so the throttle never
            // blocks a refresh for values that were not stored.
            Throttle.writeFetchedTime(
                "market_config",
                "checkStoreCountry"
            )
        }
    }

    private fun extractDeviceType(response: ResponseCommon<DeviceType>): DeviceType {
        return response.detail
    }

    private fun extractDeviceSubtypes(deviceType: DeviceType): MutableList<SupportedDeviceType> {
        return deviceType.deviceSubtypeList
    }

    private fun selectSupportedDeviceType(deviceType: String, supportedDeviceTypeList: MutableList<SupportedDeviceType>): SupportedDeviceType {
        // The fetch time and cache are written before the lookup, so even when the requested type
        // is absent the new list is kept and the throttle window restarts.
        Throttle.writeFetchedTime(
            "market_config",
            CMD_DEVICE_TYPE_LIST
        )
        cacheDeviceTypeList(supportedDeviceTypeList)

        // first throws NoSuchElementException when the server list lacks the type, which fails the
        // returned Single.
        return supportedDeviceTypeList.first { supportedType ->
            supportedType.deviceType == deviceType
        }
    }

    private val cachedDeviceTypeList: List<SupportedDeviceType>
        get() {
            // Falls back to an empty list when nothing is cached, so find returns null and a
            // server fetch follows.
            return CacheUtils.getCachedItem(
                "market_config",
                "device_type_list",
                CacheUtils.getType(List::class.java, SupportedDeviceType::class.java)
            ) ?: emptyList()
        }

    private fun cacheDeviceTypeList(supportedDeviceTypeList: List<SupportedDeviceType>) {
        CacheUtils.cacheItem(
            "market_config",
            "device_type_list",
            supportedDeviceTypeList
        )
    }

    companion object {
        private const val TAG = "ConfigRepository"
        /**
         * The same key is used for throttle reads and writes, so both sides must stay in step.
         */
        private const val CMD_DEVICE_TYPE_LIST = "deviceTypeList"
    }
}
