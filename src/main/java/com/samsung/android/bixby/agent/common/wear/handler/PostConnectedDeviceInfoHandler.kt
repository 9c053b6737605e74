/*
 * Stores the connected device's OS version, manufacturer and availability flag, taken from a JSON
 * message payload, in DevicePreferenceManager. It sends no reply. Data-map requests do nothing.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.deviceinfo.DevicePreferenceManager
import com.samsung.android.bixby.agent.common.wear.data.ConnectedDeviceInfo

class PostConnectedDeviceInfoHandler(context: Context) : BaseDataLayerHandler(context) {
    override suspend fun handleMessageRequest(nodeId: String, payload: String) {
        Log.Common.i("DataLayerHandler", "handleMessageRequest $nodeId $payload")
        // A malformed payload makes Gson throw before any of the three setters run, so nothing is
        // stored.
        val connectedDeviceInfo = Gson().fromJson(payload, ConnectedDeviceInfo::class.java)
        DevicePreferenceManager.setConnectedDeviceOsVersion(connectedDeviceInfo.osVersion)
        DevicePreferenceManager.setConnectedDeviceManufacturer(connectedDeviceInfo.manufacturer)
        DevicePreferenceManager.setIsBixbyAvailable(connectedDeviceInfo.isBixbyAvailable)
    }

    override suspend fun handleRequest(dataMap: DataMap) {

    }
}
