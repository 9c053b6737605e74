/*
 * Resolves the activity server base URL by looking up the "assistantHome" endpoint, and inherits
 * all other network settings from MarketPlaceConfig.
 */
package com.samsung.android.bixby.companion.repository.common.network.config

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import com.samsung.android.bixby.bridge.LogBridge
import com.samsung.android.bixby.agent.common.util.EndpointUtils

open class ActivityConfig : MarketPlaceConfig() {

    companion object {
        private const val TAG = "ActivityConfig"
    }

    override fun getServerUrl(): String {
        return try {
            // The host provider is not used here. A missing one only throws so that the catch
            // below logs it and returns an empty URL.
            if (BixbyCompanionContext.serverApiBaseUrlHostProvider == null) {
                throw IllegalStateException(
                    "ServerApiBaseUrlHostProvider is missing! Call BixbyCompanionContext.setServerApiBaseUrlHostProvider()!"
                )
            }
            // The debug host preference is passed with the endpoint key, and a null result from
            // getEndpoint becomes an empty string.
            val debugHost = SettingsDataManager.getStringPreference("debug_server_pointing")
            EndpointUtils.getEndpoint(debugHost, "assistantHome").orEmpty()
        } catch (e: Exception) {
            LogBridge.error(TAG, e.toString())
            ""
        }.also {
            LogBridge.debug(TAG, "[V2] Activity Server Url = $it")
        }
    }
}
