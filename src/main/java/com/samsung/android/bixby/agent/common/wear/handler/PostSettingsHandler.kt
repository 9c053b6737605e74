/*
 * Forwards settings JSON from a data-layer message to in-process receivers by broadcasting it
 * locally under the settings-updated-with-data action. DataMap requests are ignored, so only the
 * message path has any effect.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.wearable.DataMap
import com.samsung.android.bixby.agent.common.log.Log

class PostSettingsHandler(context: Context) : BaseDataLayerHandler(context) {

    override suspend fun handleRequest(dataMap: DataMap) {
        // Do nothing
    }

    override suspend fun handleMessageRequest(path: String, json: String) {
        Log.Common.i(
            "DataLayerHandler",
            "handleMessageRequest $path $json"
        )

        settingUpdateWithData(json)
    }

    /**
     * Passes the JSON through unparsed, so checking its content is left to whichever receiver
     * handles this action.
     */
    private fun settingUpdateWithData(json: String) {
        val intent = Intent("com.samsung.android.bixby.action.SETTING_UPDATED_WITH_DATA").apply {
            putExtra("data", json)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
