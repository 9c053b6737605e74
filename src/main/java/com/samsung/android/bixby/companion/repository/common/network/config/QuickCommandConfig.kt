/*
 * Supplies the connection settings for the quick command server: a base URL from the host provider
 * registered in BixbyCompanionContext, and a request header map built from device, settings and
 * account data. Most header values are read through BixbyCompanionContext.provider. If that
 * provider is absent, getHttpHeader throws, while a failure in any single lookup only falls back
 * to an empty string. Requests always need an SA token, and no header is marked essential.
 */
package com.samsung.android.bixby.companion.repository.common.network.config

import android.os.Build
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils
import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.companion.BixbyCompanion
import com.samsung.android.bixby.bridge.LogBridge as Logger

class QuickCommandConfig : NetConfig {

    /**
     * Tells callers that requests to this server need the SA token; getHttpHeader places the token
     * from saInfoProvider in the Authorization header.
     */
    override fun isSaTokenRequired(): Boolean = true

    /**
     * Any exception is logged and turns into an empty URL, so callers get "" rather than a
     * failure. That includes the missing-provider error thrown just below. The resulting value is
     * logged in both cases.
     */
    override fun getServerUrl(): String = try {
            val hostProvider = BixbyCompanionContext.serverApiBaseUrlHostProvider
                ?: throw IllegalStateException("ServerApiBaseUrlHostProvider is missing! Call BixbyCompanionContext.setServerApiBaseUrlHostProvider()!")
            hostProvider.provideServerUrl()
        } catch (e: Exception) {
            Logger.error(TAG, e.toString())
            ""
        }.also {
            Logger.info(TAG, "[V1] Quick Cmd Server Url = $it")
        }

    override fun getHttpHeader(): Map<String, String> {
            Logger.debug(TAG, "getRequestHeaders()")
            // Each checkNotNull sits outside the try blocks. An uninitialized
            // BixbyCompanionContext therefore aborts the whole header build with
            // IllegalStateException, whereas a throwing or null lookup only blanks its own header.
            return mutableMapOf<String, String>().apply {
                this["x-deviceid"] = BixbyCompanionContext.getDeviceId()
                checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                this["x-device-os-type"] = "Android"
                val osVersionProvider =
                    checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                // A provider error and a null result both become an empty value. Subtype, sales
                // code, MNC and country code use the same pattern.
                this["x-device-os-version"] = try {
                    osVersionProvider.provideOsVersion()
                } catch (e: Exception) {
                    null
                } ?: ""
                checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                // Taken from the running platform rather than from a provider, so this value needs
                // no fallback.
                this["x-device-api-level"] = Build.VERSION.SDK_INT.toString()
                this["x-device-type"] = BixbyCompanionContext.getDeviceType()
                checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                this["x-device-subtype"] = try {
                    BixbyCompanionContext.getDeviceSubType()
                } catch (e: Exception) {
                    null
                } ?: ""
                this["x-bixby-service-id"] = BixbyCompanionContext.getServiceId()
                checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                // Falls back to an empty name if the model field is null or reading it throws.
                this["x-device-model-name"] = try {
                    Build.MODEL ?: ""
                } catch (e: Exception) {
                    ""
                }

                val salesCodeProvider =
                    checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                this["x-csc"] = try {
                    salesCodeProvider.provideSalesCode()
                } catch (e: Exception) {
                    null
                } ?: ""
                // Comes from NetUtils.mcc, which tries settings, then the app context, and finally
                // "NUL".
                this["x-mcc"] = NetUtils.mcc
                val mncProvider =
                    checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                this["x-mnc"] = try {
                    mncProvider.provideMnc()
                } catch (e: Exception) {
                    null
                } ?: ""
                this["x-bixby-type"] = "BixbyAgent"
                this["x-bixby-version"] = BixbyCompanionContext.getBixbyVersion()
                // Reported as "false" whenever the agent is disabled. Otherwise it is the setting
                // itself, with a failed read counted as true.
                this["x-is-bixby3"] = (if (BixbyCompanionContext.isBixbyAgentEnabled()) {
                    checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                    !(
                        try {
                            !BixbyCompanion.isBixbyEnabled()
                        } catch (e: Exception) {
                            null
                        } ?: false
                        )
                } else {
                    false
                }).toString()

                val countryCodeProvider =
                    checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                this["x-csc-iso"] = try {
                    countryCodeProvider.provideSystemCountryCode()
                } catch (e: Exception) {
                    null
                } ?: ""

                // The token is read from saInfoProvider on every call, so each header build uses
                // the provider's current token.
                this["Authorization"] = "Bearer ${BixbyCompanionContext.saInfoProvider?.provideAuthToken()}"

                // Empty when saInfoProvider or the URL it returns is null.
                this["x-ssp-server-url"] = BixbyCompanionContext.saInfoProvider?.provideApiServerUrl() ?: ""
                // Without saInfoProvider the flag is "false" and the minor status is not consulted.
                this["x-is-child"] =
                    (if (BixbyCompanionContext.saInfoProvider != null) SaHelper.getMinorStatus() == 2 else false).toString()
            }
        }
    override fun getEssentialHeaders(): Set<String> = emptySet()

    companion object {
        private const val TAG = "QuickCommandConfig"
    }
}
