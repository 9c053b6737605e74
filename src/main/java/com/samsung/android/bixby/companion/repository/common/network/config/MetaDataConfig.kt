/*
 * Resolves the metadata server base URL from the "marketPlace" endpoint, and inherits every other
 * network setting from MarketPlaceConfig.
 */
package com.samsung.android.bixby.companion.repository.common.network.config

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import com.samsung.android.bixby.bridge.LogBridge
import com.samsung.android.bixby.agent.common.util.EndpointUtils

class MetaDataConfig : MarketPlaceConfig() {

    companion object {
        private const val TAG = "MetaDataConfig"
    }

    override fun getServerUrl(): String {
        return try {
            // A missing host provider throws only to reach the catch, which logs it. That path and
            // any other failure return an empty URL with no fallback.
            if (BixbyCompanionContext.serverApiBaseUrlHostProvider == null) {
                throw IllegalStateException(
                    "ServerApiBaseUrlHostProvider is missing! Call BixbyCompanionContext.setServerApiBaseUrlHostProvider()!"
                )
            }
            val debugHost = SettingsDataManager.getStringPreference("debug_server_pointing")
            EndpointUtils.getEndpoint(debugHost, "marketPlace").orEmpty()
        } catch (e: Exception) {
            LogBridge.error(TAG, e.toString())
            ""
        }.also {
            // Logs the server farm name from NetUtils alongside the resolved URL, even when the
            // URL is empty.
            LogBridge.debug(TAG, "End point: ${NetUtils.serverFarmName} [V2] Meta Server Url = $it")
        }
    }

}
