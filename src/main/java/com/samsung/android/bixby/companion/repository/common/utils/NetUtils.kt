/*
 * Gathers helpers shared by the network layer. Country code, MCC, server farm name and language
 * are read from settings data with fallbacks, mostly requiring BixbyCompanionContext.provider, and
 * failed lookups become an empty string or "NUL". Other helpers extract a result code from JSON,
 * wrap an object as a JSON request body, strip elements shared by an add list and a remove list,
 * and log headers at levels chosen by build type and user type.
 */
package com.samsung.android.bixby.companion.repository.common.utils

import okhttp3.RequestBody
import android.os.Build
import android.text.TextUtils
import com.samsung.android.bixby.companion.BixbyCompanion
import com.google.gson.JsonParser
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext
import com.samsung.android.bixby.bridge.LogBridge as Logger

object NetUtils {
    private const val TAG = "NetUtils"

    // Hidden menu value first, then the settings value, then the system country code.
    @JvmStatic
    @get:Synchronized
    val countryCode: String
        get() {
            var countryCode = BixbyUtil.getCountryCodeFromHiddenMenu()
            if (countryCode.isNullOrEmpty()) {
                // Reached only when the hidden menu gives nothing, so an uninitialized context
                // throws only in that case.
                checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                countryCode = try {
                    ProvisionDataManager.getCountryCode()
                } catch (e: Exception) {
                    null
                } ?: ""
            }
            if (countryCode.isEmpty()) {
                val provider =
                    checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
                countryCode = try {
                    provider.provideSystemCountryCode()
                } catch (e: Exception) {
                    return ""
                } ?: ""
            }
            return countryCode
        }

    // Settings MCC first, then the one read through the app context, then the fallback value.
    @JvmStatic
    val mccForMemberApi: String
        get() {
            // An uninitialized context throws here before any lookup. Each step after that
            // swallows exceptions and treats null as empty. For example, a blank settings value
            // with a context MCC of "310" returns "310".
            checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
            val settingsMcc = try {
                ProvisionDataManager.getCountryCodeMcc()
            } catch (e: Exception) {
                null
            } ?: ""
            if (settingsMcc.isNotEmpty()) {
                return settingsMcc
            }

            checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
            val contextMcc = try {
                BixbyCompanionContext.getMcc(BixbyCompanion.getAppContext())
            } catch (e: Exception) {
                null
            } ?: ""
            if (contextMcc.isNotEmpty()) {
                return contextMcc
            }

            checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
            return try {
                ProvisionDataManager.getAgreedMcc()
            } catch (e: Exception) {
                // This early return gives "NUL" when the agreed lookup throws, and the elvis
                // covers a null result. An empty agreed value is returned as is.
                return "NUL"
            } ?: "NUL"
        }

    @JvmStatic
    @get:Synchronized
    val serverFarmName: String
        get() {
            // Stays empty when the context has no provider or the preference read throws. Unlike
            // bixbyLanguage, this getter is synchronized.
            var serverFarmName = ""
            if (BixbyCompanionContext.provider != null) {
                try {
                    serverFarmName = SettingsDataManager.getStringPreference("debug_server_pointing")
                } catch (e: Exception) {
                }
            }
            return serverFarmName
        }

    @JvmStatic
    val bixbyLanguage: String
        get() {
            var language = ""
            if (BixbyCompanionContext.provider != null) {
                try {
                    language = SettingsDataManager.getStringPreference("bixby_locale")
                } catch (e: Exception) {
                }
            }
            return language
        }

    // Settings MCC first, then the one read through the app context, then the fallback value.
    @JvmStatic
    val mcc: String
        get() {
            // Follows exactly the same three steps as mccForMemberApi, so both return the same
            // value for the same state.
            checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
            val settingsMcc = try {
                ProvisionDataManager.getCountryCodeMcc()
            } catch (e: Exception) {
                null
            } ?: ""
            if (settingsMcc.isNotEmpty()) {
                return settingsMcc
            }

            checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
            val contextMcc = try {
                BixbyCompanionContext.getMcc(BixbyCompanion.getAppContext())
            } catch (e: Exception) {
                null
            } ?: ""
            if (contextMcc.isNotEmpty()) {
                return contextMcc
            }

            checkNotNull(BixbyCompanionContext.provider) { "BixbyCompanionContext is not initialized!" }
            return try {
                ProvisionDataManager.getAgreedMcc()
            } catch (e: Exception) {
                return "NUL"
            } ?: "NUL"
        }

    @JvmStatic
    fun getErrorCode(json: String): String {
        var errCode: String

        try {
            // A wrapped response such as {"result":{"resultCode":"E1"}} and a flat
            // {"resultCode":"E1"} both yield E1.
            var bixbyResp = JsonParser.parseString(json).asJsonObject
            if (bixbyResp.has("result")) {
                bixbyResp = bixbyResp.getAsJsonObject("result")
            }
            errCode = bixbyResp["resultCode"].asString
        } catch (e: Exception) {
            // An exception whose message mentions "timeout" becomes the code "timeout" with no
            // second parse.
            if (e.message?.contains("timeout") == true) {
                errCode = "timeout"
            } else {
                Logger.error(TAG, ("Error Code parsing failed: ${e.message}"))
                try {
                    // If this second pass also throws, for instance because the text is not a JSON
                    // object, the code is UNKNOWN.
                    errCode = JsonParser.parseString(json).asJsonObject["resultCode"].toString()
                } catch (e2: Exception) {
                    errCode = "UNKNOWN"
                    Logger.error(TAG, ("Second trial to parse also failed"))
                }
            }
        }

        return errCode
    }

    @JvmStatic
    fun isEligibleAccountToTestAndDebug(userType: String?): Boolean {
        // True on engineering builds or for the QA user type; a null user type never matches QA.
        return isEngBinary() || TextUtils.equals(userType, "QA")
    }

    private fun isEngBinary(): Boolean {
        return "eng" == Build.TYPE
    }

    @JvmStatic
    fun makeRequestBody(body: Any): RequestBody {
        Logger.info(TAG, ("Body : $body"))
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // Whatever the body's toString yields is sent as the JSON payload, so callers pass objects
        // whose string form is the intended JSON.
        return body.toString().toRequestBody(mediaType)
    }

    @JvmStatic
    @Synchronized
    fun <E> makeUpdateList(add: MutableList<E>, remove: MutableList<E>) {
        // Looping over a copy lets add shrink without a ConcurrentModificationException. Each
        // occurrence in the copy removes at most one match from each list: add [a, a, b] with
        // remove [a] ends as [a, b] and [].
        val copyUpdateList = ArrayList(add)
        copyUpdateList.forEach {
            if (remove.contains(it)) {
                remove.remove(it)
                add.remove(it)
            }
        }
    }

    @JvmStatic
    fun printHeaderValues(httpHeader: Map<String, String>, configTag: String) {
        Logger.debug(TAG, ("printHeaderValues()"))
        val userType = BixbyCompanionContext.getUserType()

        // Engineering builds and QA users get every header logged at debug. All other users go
        // through per-key filtering, which also flags empty values.
        if (isEligibleAccountToTestAndDebug(userType)) {
            httpHeader.forEach { (key, value) -> Logger.debug(configTag, ("$key : $value")) }
        } else {
            httpHeader.forEach { (key, value) ->
                printHeaderWithProperLogLevel(key, value, userType, configTag)
            }
        }
    }

    fun printHeaderWithProperLogLevel(
        key: String,
        value: String,
        userType: String?,
        configTag: String
    ) {
        // For UT users the three identifier headers are logged at info, and every other header at
        // debug.
        if (TextUtils.equals(userType, "UT")) {
            when (key) {
                "x-deviceid",
                "x-ssp-userid",
                "x-bixby-service-id" -> Logger.info(configTag, "$key : $value")

                else -> Logger.debug(configTag, "$key : $value")
            }
        } else {
            // Other user types only get a fixed set of headers logged.
            when (key) {
                "x-country-code",
                "x-request-track-id",
                "x-is-bixby3",
                "x-bixby-version",
                "x-user-type",
                "x-device-model-name",
                "x-bixby-language-code" -> Logger.debug(configTag, "$key : $value")
            }
        }

        // Empty values are reported for every key, including keys the filter above did not log.
        if (value.isEmpty()) {
            Logger.error(configTag, "$key is empty!!")
        }
    }
}
