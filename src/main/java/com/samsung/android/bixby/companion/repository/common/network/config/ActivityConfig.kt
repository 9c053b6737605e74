package com.samsung.android.bixby.companion.repository.common.network.config

import com.bumptech.glide.e_2
import debugconfig.DebugConfigReader
import com.samsung.android.bixby.bridge.LogBridge
import session.UserSessionHolder

/**
 * Subclasses MarketPlaceConfig, so it sends the marketplace headers; only the server URL differs,
 * built from the "assistantHome" service key.
 */
open class ActivityConfig : MarketPlaceConfig() {

    companion object {
        private const val TAG = "ActivityConfig"
    }

    override fun getServerUrl(): String {
        return try {
            // The host provider is only checked here, never read. Its absence, like any other
            // failure, is logged and returns an empty URL rather than throwing.
            if (e_2.s == null) {
                throw IllegalStateException(
                    "ServerApiBaseUrlHostProvider is missing! Call BixbyCompanionContext.setServerApiBaseUrlHostProvider()!"
                )
            }
            val debugHost = DebugConfigReader.readString("debug_server_pointing")
            UserSessionHolder.buildServerUrl(debugHost, "assistantHome")
        } catch (e: Exception) {
            LogBridge.error(TAG, e.toString())
            ""
        }.also {
            LogBridge.debug(TAG, "[V2] Activity Server Url = $it")
        }
    }
}
