package com.samsung.android.bixby.companion.repository.common.network.config

import com.bumptech.glide.e_2
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils
import debugconfig.DebugConfigReader
import com.samsung.android.bixby.bridge.LogBridge
import session.UserSessionHolder

class MetaDataConfig : MarketPlaceConfig() {

    companion object {
        private const val TAG = "MetaDataConfig"
    }

    /**
     * Uses the "marketPlace" service key. A missing host provider or any failure is logged and
     * returns "", with no fallback URL.
     */
    override fun getServerUrl(): String {
        return try {
            if (e_2.s == null) {
                throw IllegalStateException(
                    "ServerApiBaseUrlHostProvider is missing! Call BixbyCompanionContext.setServerApiBaseUrlHostProvider()!"
                )
            }
            val debugHost = DebugConfigReader.readString("debug_server_pointing")
            UserSessionHolder.buildServerUrl(debugHost, "marketPlace")
        } catch (e: Exception) {
            LogBridge.error(TAG, e.toString())
            ""
        }.also {
            LogBridge.debug(TAG, "End point: ${NetUtils.getServerFarmName()} [V2] Meta Server Url = $it")
        }
    }

}
