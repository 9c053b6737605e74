/*
 * Adapts the marketplace headers for the member API and resolves its URL directly from the server
 * host provider instead of through an endpoint lookup. It starts from the parent's header map,
 * moves the token and adds the system country code. It reports the member-specific MCC through the
 * mcc override, which the parent reads for x-mcc.
 */
package com.samsung.android.bixby.companion.repository.common.network.config

import com.samsung.android.bixby.companion.repository.common.utils.NetUtils
import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext
import com.samsung.android.bixby.bridge.LogBridge

open class MemberApiConfig : MarketPlaceConfig() {

    companion object {
        private const val TAG = "MemberApiConfig"
    }

    override fun getEssentialHeaders(): Set<String> = emptySet()

    override fun getHttpHeader(): Map<String, String> {
        LogBridge.info(TAG, "getHttpHeader() at $TAG")
        val headers: MutableMap<String, String> = super.getHttpHeader().toMutableMap()

        // The member API expects the access token as the Authorization header
        headers.remove("x-ssp-access-token")?.takeIf { it.isNotEmpty() }?.let {
            headers["Authorization"] = it
        }

        val contextProvider = BixbyCompanionContext.provider
            ?: throw IllegalStateException("BixbyCompanionContext is not initialized!")
        headers["x-csc-iso"] = try {
            contextProvider.provideSystemCountryCode() ?: ""
        } catch (e: Exception) {
            ""
        }
        return headers
    }

    override fun getServerUrl(): String {
        return try {
            val hostProvider = BixbyCompanionContext.serverApiBaseUrlHostProvider
                ?: throw IllegalStateException(
                    "ServerApiBaseUrlHostProvider is missing! Call BixbyCompanionContext.setServerApiBaseUrlHostProvider()!"
                )
            hostProvider.provideServerUrl()
        } catch (e: Exception) {
            LogBridge.error(TAG, e.toString())
            ""
        }.also { url ->
            LogBridge.debug(TAG, "getServerUrl Endpoint = $url")
            // An empty URL is returned as it is, unless the user type passes
            // NetUtils.isEligibleAccountToTestAndDebug. In that case the method throws instead.
            if (url.isEmpty() && NetUtils.isEligibleAccountToTestAndDebug(BixbyCompanionContext.getUserType())) {
                throw RuntimeException("Member server host is unknown!")
            }
        }
    }

    override val mcc: String
        get() = NetUtils.mccForMemberApi
}
