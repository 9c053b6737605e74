/*
 * Applies a watch alias name received from the paired device as this device's name. The DataMap
 * path reads the alias as a string and, when present, stores it and sends a local
 * device-name-updated broadcast. The JSON message path parses a WatchInfo with Gson and stores the
 * name without broadcasting.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.wear.data.WatchInfo

class PostWatchInfoHandler(context: Context) : BaseDataLayerHandler(context) {
    override suspend fun handleRequest(dataMap: DataMap) {
        // A missing key gives null, in which case nothing is stored or broadcast.
        dataMap.getString("watchAliasName")?.let { aliasName ->
            Log.Common.i(
                "DataLayerHandler",
                "handleRequest $aliasName"
            )
            DeviceInfoUtils.setDeviceName(aliasName)
            val intent = Intent("com.samsung.android.bixby.action.SETTING_UPDATED_DEVICE_NAME")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    override suspend fun handleMessageRequest(path: String, json: String) {
        val watchInfo = Gson().fromJson(json, WatchInfo::class.java)
        Log.Common.i(
            "DataLayerHandler",
            "handleMessageRequest ${watchInfo.watchAliasName}"
        )
        DeviceInfoUtils.setDeviceName(watchInfo.watchAliasName)
    }
}
