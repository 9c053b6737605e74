package com.samsung.android.bixby.companion.repository.common.network.config

import android.os.Build
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils
import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext
import feature.FeatureFlags
import com.samsung.android.bixby.bridge.LogBridge as Logger
import settings.SettingsReader

class QuickCommandConfig : NetConfig {

    override val isSaTokenRequired: Boolean
        get() = true

    /**
     * Any failure, including a missing host provider, is logged and yields an empty URL instead of
     * propagating. The resulting URL is logged either way.
     */
    override val serverUrl: String
        get() = try {
            val hostProvider = e_2.s
                ?: throw IllegalStateException("ServerApiBaseUrlHostProvider is missing! Call BixbyCompanionContext.setServerApiBaseUrlHostProvider()!")
            hostProvider.provideServerBaseUrl()
        } catch (e: Exception) {
            Logger.error(TAG, e.toString())
            ""
        }.also {
            Logger.info(TAG, "[V1] Quick Cmd Server Url = $it")
        }

    override val httpHeader: Map<String, String>
        get() {
            Logger.debug(TAG, "getRequestHeaders()")
            // Provider-backed values fall back to an empty string when the call throws or returns
            // null, so those keys are always present. The checkNotNull calls still throw
            // IllegalStateException out of this getter when BixbyCompanionContext.provider is
            // unset.
            return mutableMapOf<String, String>().apply {
                this["x-deviceid"] = BixbyCompanionContext.getDeviceId()
                checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                this["x-device-os-type"] = "Android"
                val osVersionProvider =
                    checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                this["x-device-os-version"] = try {
                    osVersionProvider.provideOsVersion()
                } catch (e: Exception) {
                    null
                } ?: ""
                checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                // API level and model name come straight from Build, not from the provider.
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
                // Reported as "false" whenever the agent is disabled. Otherwise it is the negated
                // setting, with a failed read counted as false.
                this["x-is-bixby3"] = (if (BixbyCompanionContext.isBixbyAgentEnabled()) {
                    checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                    !(
                        try {
                            SettingsReader.isBixby3Enabled()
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

                this["Authorization"] = "Bearer ${c_2.a?.provideAuthToken()}"

                // Empty when c_2.a or the URL it returns is null.
                this["x-ssp-server-url"] = c_2.a?.provideApiServerUrl() ?: ""
                // Without c_2.a the flag is "false" and FeatureFlags is not consulted.
                this["x-is-child"] =
                    (if (c_2.a != null) FeatureFlags.isChild() else false).toString()
            }
        }
    override val essentialHeaders: Set<String>
        get() = emptySet()

    companion object {
        private const val TAG = "QuickCommandConfig"
    }
}
