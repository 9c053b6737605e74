/*
 * Relays privacy settings received as a data-layer message to in-process listeners:
 * handleMessageRequest logs the path and JSON, then broadcasts the JSON locally with type POST,
 * while DataMap requests are ignored.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.wearable.DataMap
import com.samsung.android.bixby.agent.common.log.Log

class PostPrivacySettingsHandler(context: Context) : BaseDataLayerHandler(context) {
    override suspend fun handleRequest(dataMap: DataMap) {
        // Do nothing
    }

    override suspend fun handleMessageRequest(path: String, json: String) {
        Log.Common.i(
            "DataLayerHandler",
            "handleMessageRequest $path $json"
        )

        val intent = Intent("com.samsung.android.bixby.action.SETTING_PRIVACY").apply {
            putExtra("type", "POST")
            putExtra("data", json)
        }

        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
