/*
 * Supplies the network settings for the conversation history service: a base URL resolved from the
 * "conversationHistory" endpoint and a flat header map built from BixbyCompanionContext, NetUtils
 * and saInfoProvider. Unlike the MarketPlaceConfig family, it implements NetConfig directly, names
 * no essential headers and sends the token in Authorization. BixbyCompanionContext.provider must
 * be set before getHttpHeader is called, or the call throws.
 */
package com.samsung.android.bixby.companion.repository.common.network.config

import android.os.Build
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext
import com.samsung.android.bixby.bridge.LogBridge
import com.samsung.android.bixby.agent.common.util.EndpointUtils
import com.samsung.android.bixby.companion.BixbyCompanion

class ConversationHistoryConfig : NetConfig {

    companion object {
        private const val TAG = "ConversationHistoryConfig"
    }

    override fun isSaTokenRequired(): Boolean = true

    override fun getEssentialHeaders(): Set<String> = emptySet()

    /**
     * Any exception, including a missing host provider, is logged and turns into an empty string.
     * The log shows that raw result, and only afterwards does ifEmpty swap in the fixed fallback
     * URL, so this method never returns an empty URL.
     */
    override fun getServerUrl(): String {
        return try {
            if (BixbyCompanionContext.serverApiBaseUrlHostProvider == null) {
                throw IllegalStateException(
                    "ServerApiBaseUrlHostProvider is missing! Call BixbyCompanionContext.setServerApiBaseUrlHostProvider()!"
                )
            }
            val debugHost = SettingsDataManager.getStringPreference("debug_server_pointing")
            EndpointUtils.getEndpoint(debugHost, "conversationHistory").orEmpty()
        } catch (e: Exception) {
            LogBridge.error(TAG, e.toString())
            ""
        }.also {
            LogBridge.debug(TAG, "End point: ${NetUtils.serverFarmName} [V2] Conv. history Server Url = $it")
        }.ifEmpty {
            "https://conversation-history.example"
        }
    }

    override fun getHttpHeader(): Map<String, String> {
        LogBridge.info(TAG, "getHttpHeader() at $TAG")
        val headers = mutableMapOf<String, String>()
        headers["x-bixby-service-id"] = BixbyCompanionContext.getServiceId()
        headers["x-device-id"] = BixbyCompanionContext.getDeviceId()
        // These provider checks throw IllegalStateException when the context is uninitialized, but
        // they run after the service id and device id getters have already been called.
        if (BixbyCompanionContext.provider == null) {
            throw IllegalStateException("BixbyCompanionContext is not initialized!")
        }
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
        headers["x-mcc"] = NetUtils.mcc
        headers["x-bixby-version"] = BixbyCompanionContext.getBixbyVersion()
        // x-is-bixby3 is "true" only when the agent is enabled and the disabled flag stays false.
        // If BixbyCompanion.isBixbyEnabled() throws, the flag falls back to false, so the header
        // is still "true".
        val isBixby3 = if (BixbyCompanionContext.isBixbyAgentEnabled()) {
            if (BixbyCompanionContext.provider == null) {
                throw IllegalStateException("BixbyCompanionContext is not initialized!")
            }
            val bixby3Disabled = try {
                !BixbyCompanion.isBixbyEnabled()
            } catch (e: Exception) {
                false
            }
            !bixby3Disabled
        } else {
            false
        }
        headers["x-is-bixby3"] = isBixby3.toString()
        headers["x-country-code"] = NetUtils.countryCode
        // An empty Bixby language is sent as "en-US".
        BixbyCompanionContext.getBixbyLanguage().ifEmpty { "en-US" }.let { headers["x-bixby-language-code"] = it }
        headers["Authorization"] = "Bearer ${BixbyCompanionContext.saInfoProvider?.provideAuthToken()}"
        // The user id gets a "SAMSUNG:" prefix, so an id of abc becomes SAMSUNG:abc.
        headers["x-user-id"] = "SAMSUNG:${BixbyCompanionContext.getUserId()}"
        headers["x-ssp-server-url"] = BixbyCompanionContext.saInfoProvider?.provideApiServerUrl() ?: ""
        return headers
    }
}
