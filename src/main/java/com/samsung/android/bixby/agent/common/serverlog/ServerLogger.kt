/*
 * Sends client event logs to the log collector server. The map-based sendLog posts a ready body,
 * and it stops early when blocked is set, when there is no app context or when the base URL is
 * empty. The event overload builds the standard body, with the env client version and a
 * single-item requestData list, and passes it to that sendLog. Each request merges fixed device
 * headers with per-request values from settings and account info. The result is handled
 * asynchronously, and only an error or completion is logged.
 */
package com.samsung.android.bixby.agent.common.serverlog

import config.DebugConfigReader
import server.UserSessionHolder
import app.AppContextProvider
import logging.AppLogger

import android.content.Context
import android.os.Build

import appinfo.AppInfo

import component.AgentComponents

import account.FeatureFlags

import dq.g_2

import secure.StringDecoder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import device.ActivityStarter

import debug.DebugMode

import sq.f_2

import network.CloseableUtils

import collection.ListFactory

object ServerLogger {
    private const val TAG = "ServerLogger"

    /**
     * These values are read once, when the object is first used, and then reused for every request
     * in the process.
     */
    private val staticHeaders = mapOf(
        "x-device-model-name" to Build.MODEL,
        "x-device-type" to ActivityStarter.getDeviceType(),
        "x-device-subtype" to ActivityStarter.getDeviceSubtype(),
        "x-deviceid" to AgentComponents.get().getDeviceId(),
        "Authorization" to "Bearer " + StringDecoder.decode("hqvBeIWMcRtm"),
        "x-client-type" to "bixby.appevent"
    )

    /**
     * While true, every sendLog call returns before any network work.
     */
    var blocked = false

    fun sendLog(requestBody: Map<String, Any>) {
        AppLogger.Common.i(TAG, "sendLog()")
        if (blocked) return

        val context = AppContextProvider.getContext() ?: kotlin.run {
            AppLogger.Common.i(TAG, "context is null")
            return
        }

        val baseUrl = getBaseUrl()
        if (baseUrl.isEmpty()) {
            AppLogger.Common.i(TAG, "baseUrl is empty")
            return
        }

        (CloseableUtils.createService(ServerLogService::class.java, baseUrl) as ServerLogService)
            .sendLog(getHeaders(context), requestBody)
            .p(f_2.c)
            .a(g_2(0, { e: Throwable ->
                AppLogger.Common.e(TAG, "sendLog(), error : $e")
            }, { AppLogger.Common.i(TAG, "sendLog(), completed") }))
    }

    fun sendLog(eventKey: String, data: Map<String, String>) {
        val env = mapOf("clientVersion" to mapOf("voice" to AppInfo.getClientVersion()))

        // eventTime is in epoch seconds, while eventLocalTime formats the current local time with
        // a numeric offset such as +0100.
        val timestamp = System.currentTimeMillis() / 1000
        val datePrefix = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        val eventTime = datePrefix.format(Date(System.currentTimeMillis()))
        val eventInfo = mapOf(
            "data" to data,
            "eventType" to "client",
            "eventKey" to eventKey,
            "eventTime" to timestamp,
            "eventLocalTime" to eventTime
        )
        // The request data holds exactly one event per call.
        val actionInfo = ListFactory.of(eventInfo)

        val body = mapOf(
            "env" to env,
            "requestData" to actionInfo
        )

        sendLog(body)
    }

    /**
     * The server farm name comes from the "debug_server_pointing" debug setting.
     */
    private fun getBaseUrl(): String = UserSessionHolder.getServerUrl(getServerFarmName(), "Log Collector")

    /**
     * The static map is copied first, so per-request values never change the shared headers; toMap
     * returns a read-only result.
     */
    private fun getHeaders(context: Context): Map<String, String> = HashMap(staticHeaders).apply {
        put("x-country-code", DebugMode.getCountryCode())
        // The request id is the current time in milliseconds as text, so two requests in the same
        // millisecond get the same id.
        put("x-request-id", System.currentTimeMillis().toString())
        put("x-package-name", context.packageName)
        put("x-package-signing-key", AppInfo.getSigningKey(context))
        // When no locale is stored, "en-US" is sent.
        put("x-bixby-language-code", DebugConfigReader.getString("bixby_locale").ifEmpty { "en-US" })

        // A null or empty service id leaves the header out.
        AgentComponents.get().getServiceId()?.let {
            if (it.isNotEmpty()) put("x-bixby-service-id", it)
        }

        // Each account field is added only when it is non-null; without account info, no x-ssp
        // headers are sent.
        FeatureFlags.getSaInfo()?.let {
            it.authToken?.also { value -> put("x-ssp-access-token", "Bearer $value") }
            it.userId?.also { value -> put("x-ssp-userid", value) }
            it.apiServerUrl?.also { value -> put("x-ssp-server-url", value) }
        }
    }.toMap()

    private fun getServerFarmName() = DebugConfigReader.getString("debug_server_pointing")
}
