package com.samsung.android.bixby.companion.repository.common.network.config

import android.os.Build
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils
import debugconfig.DebugConfigReader
import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext
import com.samsung.android.bixby.bridge.LogBridge
import session.UserSessionHolder
import settings.SettingsReader
import util.EssentialHeaders

class ConversationHistoryConfig : NetConfig {

    companion object {
        private const val TAG = "ConversationHistoryConfig"
    }

    override fun isSaTokenRequired(): Boolean = true

    override fun getEssentialHeaders(): Set<String> = EssentialHeaders.headers

    /**
     * Any failure gives "" to the log line and then the ifEmpty fallback, so callers never receive
     * an empty URL from this config.
     */
    override fun getServerUrl(): String {
        return try {
            if (e_2.s == null) {
                throw IllegalStateException(
                    "ServerApiBaseUrlHostProvider is missing! Call BixbyCompanionContext.setServerApiBaseUrlHostProvider()!"
                )
            }
            val debugHost = DebugConfigReader.readString("debug_server_pointing")
            UserSessionHolder.buildServerUrl(debugHost, "conversationHistory")
        } catch (e: Exception) {
            LogBridge.error(TAG, e.toString())
            ""
        }.also {
            LogBridge.debug(TAG, "End point: ${NetUtils.getServerFarmName()} [V2] Conv. history Server Url = $it")
        }.ifEmpty {
            "https://conversation-history.example"
        }
    }

    /**
     * Throws IllegalStateException when the context provider is not set. Service id and device id
     * have already been read by then.
     */
    override fun getHttpHeader(): Map<String, String> {
        LogBridge.info(TAG, "getHttpHeader() at $TAG")
        val headers = mutableMapOf<String, String>()
        headers["x-bixby-service-id"] = BixbyCompanionContext.getServiceId()
        headers["x-device-id"] = BixbyCompanionContext.getDeviceId()
        if (BixbyCompanionContext.provider == null) {
            throw IllegalStateException("BixbyCompanionContext is not initialized!")
        }
        // A failure or null reading the model name gives "", so one unreadable field doesn't abort
        // the whole header map.
        headers["x-device-model-name"] = try {
            Build.MODEL ?: ""
        } catch (e: Exception) {
            ""
        }
        if (BixbyCompanionContext.provider == null) {
            throw IllegalStateException("BixbyCompanionContext is not initialized!")
        }
        headers["x-device-os-type"] = "Android"
        val osVersionContext = BixbyCompanionContext.provider
            ?: throw IllegalStateException("BixbyCompanionContext is not initialized!")
        headers["x-device-os-version"] = try {
            osVersionContext.provideOsVersion() ?: ""
        } catch (e: Exception) {
            ""
        }
        headers["x-device-type"] = BixbyCompanionContext.getDeviceType()
        headers["x-mcc"] = NetUtils.getMcc()
        headers["x-bixby-version"] = BixbyCompanionContext.getBixbyVersion()
        // "true" only when the device is Bixby 3 capable and the setting is not disabled. If
        // reading the setting throws, it counts as not disabled.
        val isBixby3 = if (BixbyCompanionContext.isBixbyAgentEnabled()) {
            if (BixbyCompanionContext.provider == null) {
                throw IllegalStateException("BixbyCompanionContext is not initialized!")
            }
            val bixby3Disabled = try {
                SettingsReader.isBixby3Disabled()
            } catch (e: Exception) {
                false
            }
            !bixby3Disabled
        } else {
            false
        }
        headers["x-is-bixby3"] = isBixby3.toString()
        headers["x-country-code"] = NetUtils.getCountryCode()
        // An empty language code is sent as "en-US".
        BixbyCompanionContext.getBixbyLanguage().ifEmpty { "en-US" }.let { headers["x-bixby-language-code"] = it }
        headers["Authorization"] = "Bearer ${c_2.a?.provideAuthToken()}"
        // The user id is always prefixed "SAMSUNG:", unlike the bare x-ssp-userid in
        // MarketPlaceConfig.
        headers["x-user-id"] = "SAMSUNG:${c_2.G()}"
        headers["x-ssp-server-url"] = c_2.a?.provideApiServerUrl() ?: ""
        return headers
    }
}
