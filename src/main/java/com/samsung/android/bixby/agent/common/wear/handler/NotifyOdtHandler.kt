/*
 * Forwards on-device-testing commands from a remote node to a content provider by calling one of
 * its methods. Both entry points map the command text through convertMethod to a lower-case method
 * name. They then call the provider with the request's fields as the extras Bundle. An unknown or
 * missing command maps to null, and then no call is made. Message payloads arrive as escaped text
 * and are cleaned before Gson parses them into an OdtMessage.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context
import android.net.Uri

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.wear.data.OdtMessage

class NotifyOdtHandler(context: Context) : BaseDataLayerHandler(context) {

    override suspend fun handleMessageRequest(nodeId: String, payload: String) {
        // Strip escape backslashes and the leading character before parsing
        val fixedPayload = payload.replace("\\", "").substring(1)
        val odtMessage = Gson().fromJson(fixedPayload, OdtMessage::class.java)

        convertMethod(odtMessage.command)?.let {
            context.contentResolver.call(
                Uri.parse("content://com.samsung.android.bixby.agent.odt.OnDeviceTestingProvider"),
                it, null, odtMessage.toBundle()
            )
        }
    }

    override suspend fun handleRequest(dataMap: DataMap) {
        // The whole data map, including the command key, becomes the provider extras.
        val bundle = dataMap.toBundle()

        convertMethod(dataMap.getString("command"))?.let {
            context.contentResolver.call(
                Uri.parse("content://com.samsung.android.bixby.agent.odt.OnDeviceTestingProvider"),
                it,
                null,
                bundle
            )
        }
    }

    fun convertMethod(command: String?): String? {
        // Matching is case-sensitive: "ACTIVATE" gives "activate", but "activate" gives null and
        // no provider call.
        return when (command) {
            "ACTIVATE" -> {
                "activate"
            }
            "DISABLE" -> {
                "disable"
            }
            "LOGOUT" -> {
                "logout"
            }
            "ENABLE" -> {
                "enable"
            }
            else -> {
                null
            }
        }
    }
}
