/*
 * Base for the marketplace-style configs. It requires the account token, names x-bixby-service-id
 * and x-ssp-userid as essential headers, and builds the common header map that subclasses reuse or
 * edit, leaving only the server URL abstract. Header building reads BixbyCompanionContext.provider
 * repeatedly and throws IllegalStateException if it is unset, so the context must be initialized
 * first. Values fetched from the provider are wrapped so that an exception or null yields an empty
 * header rather than a failure. The open mcc property lets subclasses change the x-mcc value
 * without rewriting the header map.
 */
package com.samsung.android.bixby.companion.repository.common.network.config

import android.os.Build
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils
import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.bridge.LogBridge
import com.samsung.android.bixby.companion.BixbyCompanion

abstract class MarketPlaceConfig : NetConfig {

    companion object {
        private const val TAG = "MarketPlaceConfig"
    }

    override fun isSaTokenRequired(): Boolean = true

    /**
     * A new mutable set is built on each call, so changes a caller makes never leak into later
     * results.
     */
    override fun getEssentialHeaders(): Set<String> {
        return mutableSetOf<String>().also {
            it.add("x-bixby-service-id")
            it.add("x-ssp-userid")
        }
    }

    override fun getHttpHeader(): Map<String, String> {
        LogBridge.debug(TAG, "getHttpHeader")
        val headers = mutableMapOf<String, String>()
        headers["Content-Type"] = "application/json; charset=utf-8"
        val salesCodeContext = BixbyCompanionContext.provider
            ?: throw IllegalStateException("BixbyCompanionContext is not initialized!")
        headers["x-csc"] = try {
            salesCodeContext.provideSalesCode() ?: ""
        } catch (e: Exception) {
            ""
        }
        headers["x-deviceid"] = BixbyCompanionContext.getDeviceId()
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
        headers["x-bixby-version"] = BixbyCompanionContext.getBixbyVersion()
        // With the agent enabled, x-is-bixby3 follows BixbyCompanion.isBixbyEnabled(), and an
        // exception from that call counts as enabled, giving "true". With the agent disabled, the
        // header is always "false".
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
        headers["x-bixby-service-id"] = BixbyCompanionContext.getServiceId()
        headers["x-device-type"] = BixbyCompanionContext.getDeviceType()
        if (BixbyCompanionContext.provider == null) {
            throw IllegalStateException("BixbyCompanionContext is not initialized!")
        }
        headers["x-device-subtype"] = try {
            BixbyCompanionContext.getDeviceSubType() ?: ""
        } catch (e: Exception) {
            ""
        }
        val mncContext = BixbyCompanionContext.provider
            ?: throw IllegalStateException("BixbyCompanionContext is not initialized!")
        headers["x-mnc"] = try {
            mncContext.provideMnc() ?: ""
        } catch (e: Exception) {
            ""
        }
        // The value is read through the open mcc property rather than from NetUtils directly, so a
        // subclass override such as MemberApiConfig's changes this header.
        headers["x-mcc"] = mcc
        headers["x-country-code"] = NetUtils.countryCode
        headers["x-ssp-access-token"] = "Bearer ${BixbyCompanionContext.saInfoProvider?.provideAuthToken()}"
        // A null user id is sent as an empty string.
        headers["x-ssp-userid"] = BixbyCompanionContext.getUserId() ?: ""
        headers["x-ssp-server-url"] = BixbyCompanionContext.saInfoProvider?.provideApiServerUrl() ?: ""
        if (BixbyCompanionContext.provider == null) {
            throw IllegalStateException("BixbyCompanionContext is not initialized!")
        }
        headers["x-device-language-code"] = try {
            BixbyCompanionContext.getSystemLocale().toLanguageTag() ?: ""
        } catch (e: Exception) {
            ""
        }
        // An empty Bixby language is sent as "en-US".
        headers["x-bixby-language-code"] = BixbyCompanionContext.getBixbyLanguage().ifEmpty { "en-US" }
        // This is the current epoch time in milliseconds, so the id changes between calls, but two
        // calls in the same millisecond share it.
        headers["x-request-track-id"] = System.currentTimeMillis().toString()
        headers["x-user-type"] = BixbyCompanionContext.getUserType()
        // "false" whenever saInfoProvider is null. Otherwise "true" for a minor's account.
        headers["x-is-child"] = (BixbyCompanionContext.saInfoProvider?.let {
            SaHelper.getMinorStatus() == 2
        } ?: false).toString()
        return headers
    }

    override abstract fun getServerUrl(): String

    /**
     * Defaults to NetUtils.mcc and is open so that subclasses can send a different x-mcc value.
     */
    open val mcc: String
        get() = NetUtils.mcc
}
